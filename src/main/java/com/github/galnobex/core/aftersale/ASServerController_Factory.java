/*
 * Dagger factory for ASServerController, whose only constructor argument is an Integer taken from
 * the injected Provider. Each get() asks the provider again, so every new controller gets whatever
 * value the provider currently returns.
 */
package com.github.galnobex.core.aftersale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ASServerController_Factory implements Factory<ASServerController> {
  private final Provider<Integer> provider;

  public ASServerController_Factory(Provider<Integer> provider) {
    this.provider = provider;
  }

  @Override
  public ASServerController get() {
    return provideInstance(provider);
  }

  public static ASServerController provideInstance(Provider<Integer> provider) {
    return new ASServerController(provider.get());
  }

  public static ASServerController_Factory create(Provider<Integer> provider) {
    return new ASServerController_Factory(provider);
  }
}
