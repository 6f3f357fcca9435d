/*
 * Dagger factory that supplies Context by calling AppModule.provideContext on every get, keeping
 * no instance of its own.
 */
package com.pelmelix.sg.frame.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link Context}.
 *
 */
public final class AppModule_ProvideApplicationFactory implements Factory<Context> {

  private final AppModule module;

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Context proxyProvideContext(AppModule instance) {
    // checkNotNull throws NullPointerException with this message if the weak reference has already
    // been cleared and provideContext returns null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule module) {
    return proxyProvideContext(module);
  }
}
