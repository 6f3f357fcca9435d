/*
 * Supplies the UserCenterCaseImpl type under the IUCPresentationCase interface, passing an
 * instance from caseProvider through the module's provideUserCenterCase and rejecting a null
 * result.
 */
package com.github.galnobex.uc.di;

import com.github.galnobex.uc.domain.IUCPresentationCase;
import com.github.galnobex.uc.domain.UserCenterCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCenterModule_ProvideUserCenterCaseFactory
    implements Factory<IUCPresentationCase> {
  private final UserCenterModule module;

  private final Provider<UserCenterCaseImpl> caseProvider;

  public UserCenterModule_ProvideUserCenterCaseFactory(
      UserCenterModule module, Provider<UserCenterCaseImpl> caseProvider) {
    this.module = module;
    this.caseProvider = caseProvider;
  }

  @Override
  public IUCPresentationCase get() {
    return provideUserCenterCase(module, caseProvider);
  }

  public static IUCPresentationCase provideUserCenterCase(
      UserCenterModule module, Provider<UserCenterCaseImpl> caseProvider) {
    // Resolves a value from caseProvider on each call; nothing is cached here.
    return proxyProvideUserCenterCase(module, caseProvider.get());
  }

  public static UserCenterModule_ProvideUserCenterCaseFactory create(
      UserCenterModule module, Provider<UserCenterCaseImpl> caseProvider) {
    return new UserCenterModule_ProvideUserCenterCaseFactory(module, caseProvider);
  }

  public static IUCPresentationCase proxyProvideUserCenterCase(UserCenterModule instance, UserCenterCaseImpl impl) {
    // Throws with this message if the module returns null, since the provides method is not marked
    // nullable.
    return Preconditions.checkNotNull(instance.provideUserCenterCase(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
