/*
 * Dagger factory that builds PayCaseImpl from a PayNetController provider. get() and the static
 * newInstance share one path and ask the provider for a controller on each build.
 */
package com.github.galnobex.core.order.pay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCaseImpl_Factory implements Factory<PayCaseImpl> {

  private final Provider<PayNetController> payNetControllerProvider;

  public PayCaseImpl_Factory(Provider<PayNetController> payNetControllerProvider) {
    this.payNetControllerProvider = payNetControllerProvider;
  }

  @Override
  public PayCaseImpl get() {
    return newInstance(payNetControllerProvider);
  }

  public static PayCaseImpl_Factory create(Provider<PayNetController> payNetControllerProvider) {
    return new PayCaseImpl_Factory(payNetControllerProvider);
  }

  public static PayCaseImpl newInstance(Provider<PayNetController> payNetControllerProvider) {
    // The provider is asked at build time, so how long the controller lives follows the provider,
    // not this factory.
    return new PayCaseImpl(payNetControllerProvider.get());
  }
}
