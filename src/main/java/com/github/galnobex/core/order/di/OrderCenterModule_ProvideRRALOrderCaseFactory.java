/*
 * Supplies an IOrderCase through OrderCenterModule.provideRRALOrderCase, passing it an index, an
 * OrderCaseImpl and an OrderSISCaseImpl. This factory takes the same three inputs as the
 * AOrderCase factory but returns IOrderCase through a different module method. get() delegates to
 * provideInstance, which calls get() on all three providers each time. A null from the module is
 * rejected with NullPointerException.
 */
package com.github.galnobex.core.order.di;

import com.github.galnobex.core.order.domain.IOrderCase;
import com.github.galnobex.core.order.domain.OrderCaseImpl;
import com.github.galnobex.core.order.domain.OrderSISCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderCenterModule_ProvideRRALOrderCaseFactory implements Factory<IOrderCase> {
  private final OrderCenterModule module;

  private final Provider<Integer> indexProvider;

  private final Provider<OrderCaseImpl> orderCaseProvider;

  private final Provider<OrderSISCaseImpl> sisCaseProvider;

  public OrderCenterModule_ProvideRRALOrderCaseFactory(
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
  public IOrderCase get() {
    // No result is kept between calls. Every get() runs the providers and the module method again.
    return provideInstance(module, indexProvider, orderCaseProvider, sisCaseProvider);
  }

  public static IOrderCase provideInstance(
      OrderCenterModule module,
      Provider<Integer> indexProvider,
      Provider<OrderCaseImpl> orderCaseProvider,
      Provider<OrderSISCaseImpl> sisCaseProvider) {
    // Arguments are resolved in order: index, then orderCase, then sisCase. Both implementations
    // are obtained on each call even though one IOrderCase comes back.
    return Preconditions.checkNotNull(
        module.provideRRALOrderCase(indexProvider.get(), orderCaseProvider.get(), sisCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderCenterModule_ProvideRRALOrderCaseFactory create(
      OrderCenterModule module,
      Provider<Integer> indexProvider,
      Provider<OrderCaseImpl> orderCaseProvider,
      Provider<OrderSISCaseImpl>sisCaseProvider) {
    // Only keeps references. None of the providers is touched until get() is called.
    return new OrderCenterModule_ProvideRRALOrderCaseFactory(module, indexProvider, orderCaseProvider, sisCaseProvider);
  }

  public static IOrderCase proxyProvideRRALOrderCase(
      OrderCenterModule instance,
      int index,
      OrderCaseImpl orderCase,
      OrderSISCaseImpl sisCase) {
    // For callers holding resolved values. The index is a primitive int here, and the null check
    // on the result is the same as in provideInstance.
    return Preconditions.checkNotNull(instance.provideRRALOrderCase(index, orderCase, sisCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
