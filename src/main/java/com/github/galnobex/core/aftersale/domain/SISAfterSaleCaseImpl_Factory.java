/*
 * Creates a new SISAfterSaleCaseImpl on each get, passing it the ASServerController the provider
 * returns at that moment. The factory itself holds only the provider.
 */
package com.github.galnobex.core.aftersale.domain;

import com.github.galnobex.core.aftersale.ASServerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SISAfterSaleCaseImpl_Factory implements Factory<SISAfterSaleCaseImpl> {
  private final Provider<ASServerController> controllerProvider;

  public SISAfterSaleCaseImpl_Factory(Provider<ASServerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SISAfterSaleCaseImpl get() {
    return provideInstance(controllerProvider);
  }

  public static SISAfterSaleCaseImpl_Factory create(Provider<ASServerController> controllerProvider) {
    return new SISAfterSaleCaseImpl_Factory(controllerProvider);
  }

  public static SISAfterSaleCaseImpl provideInstance(Provider<ASServerController> controllerProvider) {
    // The controller is requested per call, so sharing between instances depends entirely on how
    // the supplied provider is scoped.
    return new SISAfterSaleCaseImpl(controllerProvider.get());
  }
}
