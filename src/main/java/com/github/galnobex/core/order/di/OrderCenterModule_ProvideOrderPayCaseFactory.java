/*
 * Supplies an APayCase by handing a PayCaseImpl from its provider to
 * OrderCenterModule.provideOrderPayCase. get() forwards to provideInstance, which requests a
 * PayCaseImpl on every call.
 */
package com.github.galnobex.core.order.di;

import com.github.galnobex.core.order.pay.APayCase;
import com.github.galnobex.core.order.pay.PayCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderCenterModule_ProvideOrderPayCaseFactory implements Factory<APayCase> {
  private final OrderCenterModule module;

  private final Provider<PayCaseImpl> payCaseProvider;

  public OrderCenterModule_ProvideOrderPayCaseFactory(
      OrderCenterModule module,
      Provider<PayCaseImpl> payCaseProvider) {
    this.module = module;
    this.payCaseProvider = payCaseProvider;
  }

  @Override
  public APayCase get() {
    return provideInstance(module, payCaseProvider);
  }

  public static APayCase provideInstance(
      OrderCenterModule module,
      Provider<PayCaseImpl> payCaseProvider) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive a null APayCase.
    return Preconditions.checkNotNull(
        module.provideOrderPayCase(payCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderCenterModule_ProvideOrderPayCaseFactory create(
      OrderCenterModule module,
      Provider<PayCaseImpl> payCaseProvider) {
    // Only stores the module and provider. No PayCaseImpl is requested until get() is called.
    return new OrderCenterModule_ProvideOrderPayCaseFactory(module, payCaseProvider);
  }

  public static APayCase proxyProvideOrderPayCase(OrderCenterModule instance,
      PayCaseImpl payCaseImpl) {
    // Takes an already-built PayCaseImpl instead of a provider, with the same null rejection.
    return Preconditions.checkNotNull(instance.provideOrderPayCase(payCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
