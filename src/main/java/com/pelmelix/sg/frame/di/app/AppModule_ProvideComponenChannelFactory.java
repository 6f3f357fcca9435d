/*
 * Dagger factory for the channel value: each get calls provideComponentChannel and boxes the int
 * into an Integer.
 */
package com.pelmelix.sg.frame.di.app;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link Integer}.
 *
 */
public final class AppModule_ProvideComponenChannelFactory implements Factory<Integer> {

  private final AppModule module;

  public static AppModule_ProvideComponenChannelFactory create(AppModule module) {
    return new AppModule_ProvideComponenChannelFactory(module);
  }

  public static int proxyProvideComponentChannel(AppModule instance) {
    // The module method returns a primitive int, so unlike the other factories this one needs no
    // null check.
    return instance.provideComponentChannel();
  }

  public AppModule_ProvideComponenChannelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(AppModule module) {
    return proxyProvideComponentChannel(module);
  }
}
