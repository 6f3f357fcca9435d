/*
 * Dagger factory for IEnvironmentProvider. Each get obtains an EnvironmentProviderImpl from its
 * provider and returns it unchanged through AppModule.provideEnvironmentProvider, after a null
 * check. The factory stores only the module and the provider, so it yields a new implementation
 * whenever the provider does.
 */
package com.pelmelix.sg.frame.di.app;

import com.pelmelix.sg.frame.di.sub.EnvironmentProviderImpl;
import com.github.galnobex.controller.IEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link IEnvironmentProvider}.
 *
 */
public final class AppModule_ProvideEnvironmentProviderFactory implements Factory<IEnvironmentProvider> {

  private final AppModule module;

  /**
   * Resolved lazily inside get, so building the factory does not build the implementation.
   */
  private final Provider<EnvironmentProviderImpl> providerImplProvider;

  public static AppModule_ProvideEnvironmentProviderFactory create(AppModule module, Provider<EnvironmentProviderImpl> providerImplProvider) {
    return new AppModule_ProvideEnvironmentProviderFactory(module, providerImplProvider);
  }

  public static IEnvironmentProvider proxyProvideEnvironmentProvider(AppModule instance, EnvironmentProviderImpl providerImpl) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideEnvironmentProvider(providerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AppModule_ProvideEnvironmentProviderFactory(AppModule module, Provider<EnvironmentProviderImpl> providerImplProvider) {
    this.module = module;
    this.providerImplProvider = providerImplProvider;
  }

  @Override
  public IEnvironmentProvider get() {
    return provideInstance(module, providerImplProvider);
  }

  public static IEnvironmentProvider provideInstance(AppModule module, Provider<EnvironmentProviderImpl> providerImplProvider) {
    return proxyProvideEnvironmentProvider(module, providerImplProvider.get());
  }
}
