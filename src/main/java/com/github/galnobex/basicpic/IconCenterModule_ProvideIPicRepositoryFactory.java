/*
 * Produces an IPicRepository by taking a PicRepositoryImpl from the stored provider and passing it
 * to IconCenterModule.provideIPicRepository. Both get and getRepository route to the static
 * provideIPicRepository. That method resolves the provider and hands off to
 * proxyProvideIPicRepository. Each call asks the provider again, so whether the repository is
 * shared is up to the provider and module.
 */
package com.github.galnobex.basicpic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public final class IconCenterModule_ProvideIPicRepositoryFactory
    implements Factory {
  private IconCenterModule module;

  private Provider<PicRepositoryImpl> provider;

  public IconCenterModule_ProvideIPicRepositoryFactory(
      IconCenterModule module, Provider<PicRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The raw Factory type makes this return Object; callers that need the typed repository can use
   * getRepository.
   */
  @Override
  public Object get() {
    if (this == null) {
      AccessGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return getRepository();
  }

  public IPicRepository getRepository() {
    if (this == null) {
      AccessGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return provideIPicRepository(module, provider);
  }

  /**
   * Proxies {@link IconCenterModule#provideIPicRepository(PicRepositoryImpl)}.
   */
  public static IPicRepository provideIPicRepository(
      IconCenterModule instance, Provider<PicRepositoryImpl> iPicRepositoryProvider) {
    Exist.started();
    return proxyProvideIPicRepository(instance, iPicRepositoryProvider.get());
  }

  public static IPicRepository proxyProvideIPicRepository(
      IconCenterModule instance, PicRepositoryImpl picRepository) {
    Exist.started();
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideIPicRepository(picRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
