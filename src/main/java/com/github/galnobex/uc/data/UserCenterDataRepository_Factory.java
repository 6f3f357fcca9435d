/*
 * Dagger factory for UserCenterDataRepository that holds providers for the context, the controller
 * and the cache repository, and reads all three only when get runs.
 */
package com.github.galnobex.uc.data;

import android.content.Context;

import com.github.galnobex.cache.ICacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterDataRepository_Factory implements Factory<UserCenterDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserCenterController> controllerProvider;

  private final Provider<ICacheRepository> cacheRepositoryProvider;

  public UserCenterDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<UserCenterController> controllerProvider,
      Provider<ICacheRepository> cacheRepositoryProvider) {  

    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public UserCenterDataRepository get() {  
    // Each call reads the providers again and constructs a new repository. Whether the providers
    // return shared objects depends on their own bindings.
    return newInstance(contextProvider, controllerProvider, cacheRepositoryProvider);
  }

  public static UserCenterDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<UserCenterController> controllerProvider,
      Provider<ICacheRepository> cacheRepositoryProvider) {  

    return new UserCenterDataRepository_Factory(contextProvider, controllerProvider, cacheRepositoryProvider);
  }

  public static UserCenterDataRepository newInstance(
      Provider<Context> contextProvider,
      Provider<UserCenterController> controllerProvider,
      Provider<ICacheRepository> cacheRepositoryProvider) {  

    // Java evaluates arguments left to right, so the context is fetched before the controller and
    // the cache. A provider that throws therefore stops the later ones from running.
    return new UserCenterDataRepository(contextProvider.get(), controllerProvider.get(), cacheRepositoryProvider.get());
  }
}
