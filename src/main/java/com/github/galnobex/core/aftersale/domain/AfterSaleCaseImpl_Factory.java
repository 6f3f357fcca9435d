/*
 * Creates a new AfterSaleCaseImpl on each get, passing it the ASServerController the provider
 * returns at that moment. The factory itself holds only the provider.
 */
package com.github.galnobex.core.aftersale.domain;

import com.github.galnobex.core.aftersale.ASServerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterSaleCaseImpl_Factory implements Factory<AfterSaleCaseImpl> {
  private final Provider<ASServerController> controllerProvider;

  public AfterSaleCaseImpl_Factory(Provider<ASServerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AfterSaleCaseImpl get() {
    return provideInstance(controllerProvider);
  }

  public static AfterSaleCaseImpl_Factory create(Provider<ASServerController> controllerProvider) {
    return new AfterSaleCaseImpl_Factory(controllerProvider);
  }

  public static AfterSaleCaseImpl provideInstance(Provider<ASServerController> controllerProvider) {
    // The controller is requested on each call, so whether instances share one controller depends
    // on the scope of the provider passed to create.
    return new AfterSaleCaseImpl(controllerProvider.get());
  }
}
