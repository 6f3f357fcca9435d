/*
 * Supplies an AOrderCase by calling OrderCenterModule.provideAOrderCase with an index, an
 * OrderCaseImpl and an OrderSISCaseImpl taken from providers. get() hands off to the static
 * provideInstance, which calls get() on all three providers each time. A null result from the
 * module is rejected by Preconditions.checkNotNull, which throws NullPointerException with the
 * given message. create builds the factory from the module and providers. proxyProvideAOrderCase
 * calls the module with values the caller has already resolved.
 */
package com.github.galnobex.core.order.di;

import com.github.galnobex.core.order.domain.AOrderCase;
import com.github.galnobex.core.order.domain.OrderCaseImpl;
import com.github.galnobex.core.order.domain.OrderSISCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderCenterModule_ProvideAOrderCaseFactory implements Factory<AOrderCase> {
  private final OrderCenterModule module;

  private final Provider<Integer> indexProvider;

  private final Provider<OrderCaseImpl> orderCaseProvider;

  private final Provider<OrderSISCaseImpl> sisCaseProvider;

  public OrderCenterModule_ProvideAOrderCaseFactory(
      OrderCenterModule module,
      Provider<Integer> indexProvider,
      Provider<OrderCaseImpl> orderCaseProvider,
      Provider<OrderSISCaseImpl> sisCaseProvider) {
    this.module = module;
    this.indexProvider = indexProvider;
    this.orderCaseProvider = orderCaseProvider;
    this.sisCaseProvider = sisCaseProvider;
  }

  @Override
  public AOrderCase get() {
    // Nothing is cached here. Each call asks the providers and the module again.
    return provideInstance(module, indexProvider, orderCaseProvider, sisCaseProvider);
  }

  public static AOrderCase provideInstance(
      OrderCenterModule module,
      Provider<Integer> indexProvider,
      Provider<OrderCaseImpl> orderCaseProvider,
      Provider<OrderSISCaseImpl> sisCaseProvider) {
    // The arguments are evaluated left to right, index first. Both case implementations are
    // requested on every call, whatever the module then does with them.
    return Preconditions.checkNotNull(
        module.provideAOrderCase(indexProvider.get(), orderCaseProvider.get(), sisCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderCenterModule_ProvideAOrderCaseFactory create(
      OrderCenterModule module,
      Provider<Integer> indexProvider,
      Provider<OrderCaseImpl> orderCaseProvider,
      Provider<OrderSISCaseImpl> sisCaseProvider) {
    return new OrderCenterModule_ProvideAOrderCaseFactory(module, indexProvider, orderCaseProvider, sisCaseProvider);
  }

  /**
   * Skips the providers and takes an int index directly, but applies the same non-null check to
   * the module's result.
   */
  public static AOrderCase proxyProvideAOrderCase(
      OrderCenterModule instance,
      int index,
      OrderCaseImpl orderCase,
      OrderSISCaseImpl sisCase) {
    return Preconditions.checkNotNull(instance.provideAOrderCase(index, orderCase, sisCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
