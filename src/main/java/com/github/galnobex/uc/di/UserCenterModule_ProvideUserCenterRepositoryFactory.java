/*
 * Supplies an IUserCenterRepository by taking a UserCenterDataRepository from repositoryProvider
 * and handing it to the module's provideUserCenterRepository; create builds the factory and get
 * resolves one value per call.
 */
package com.github.galnobex.uc.di;

import com.github.galnobex.uc.data.IUserCenterRepository;
import com.github.galnobex.uc.data.UserCenterDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCenterModule_ProvideUserCenterRepositoryFactory
    implements Factory<IUserCenterRepository> {
  private final UserCenterModule module;

  private final Provider<UserCenterDataRepository> repositoryProvider;

  public UserCenterModule_ProvideUserCenterRepositoryFactory(
      UserCenterModule module, Provider<UserCenterDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IUserCenterRepository get() {
    // Delegates to the static path, so callers holding only the module and provider get the same
    // result without a factory instance.
    return provideUserCenterRepository(module, repositoryProvider);
  }

  public static IUserCenterRepository provideUserCenterRepository(
      UserCenterModule module, Provider<UserCenterDataRepository> repositoryProvider) {
    return proxyProvideUserCenterRepository(module, repositoryProvider.get());
  }

  public static UserCenterModule_ProvideUserCenterRepositoryFactory create(
      UserCenterModule module, Provider<UserCenterDataRepository> repositoryProvider) {
    return new UserCenterModule_ProvideUserCenterRepositoryFactory(module, repositoryProvider);
  }

  public static IUserCenterRepository proxyProvideUserCenterRepository(UserCenterModule instance, UserCenterDataRepository repository) {
    // A null from the module method becomes an exception with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideUserCenterRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
