/*
 * Dagger factory for ICacheRepository. Each get asks the CacheDataRepository provider for an
 * instance and passes it through AppModule.provideCacheRepository, which returns it unchanged
 * after a null check. The factory keeps no instance itself, so reuse depends on how it is wrapped.
 */
package com.pelmelix.sg.frame.di.app;

import com.github.galnobex.cache.CacheDataRepository;
import com.github.galnobex.cache.ICacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ICacheRepository}.
 *
 */
public final class AppModule_ProvideCacheRepositoryProviderFactory implements Factory<ICacheRepository> {

  private final AppModule module;

  /**
   * Supplies the concrete repository, and is asked on every get rather than once at construction.
   */
  private final Provider<CacheDataRepository> providerProvider;

  public static AppModule_ProvideCacheRepositoryProviderFactory create(AppModule module, Provider<CacheDataRepository> providerProvider) {
    return new AppModule_ProvideCacheRepositoryProviderFactory(module, providerProvider);
  }

  public static ICacheRepository proxyProvideCacheRepository(AppModule instance, CacheDataRepository provider) {
    // Rejects a null result with NullPointerException, because the provider method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideCacheRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AppModule_ProvideCacheRepositoryProviderFactory(AppModule module, Provider<CacheDataRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ICacheRepository get() {
    return provideInstance(module, providerProvider);
  }

  public static ICacheRepository provideInstance(AppModule module, Provider<CacheDataRepository> providerProvider) {
    return proxyProvideCacheRepository(module, providerProvider.get());
  }
}
