/*
 * Supplies an IUserCenterCase: get asks caseProvider for a UserCenterCaseImpl and passes it to the
 * module's provideIUserCenterCase, whose result must not be null.
 */
package com.github.galnobex.uc.di;

import com.github.galnobex.uc.domain.IUserCenterCase;
import com.github.galnobex.uc.domain.UserCenterCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCenterModule_ProvideIUserCenterCaseFactory implements Factory<IUserCenterCase> {
  private final UserCenterModule module;

  private final Provider<UserCenterCaseImpl> caseProvider;

  public UserCenterModule_ProvideIUserCenterCaseFactory(
      UserCenterModule module, Provider<UserCenterCaseImpl> caseProvider) {
    this.module = module;
    this.caseProvider = caseProvider;
  }

  @Override
  public IUserCenterCase get() {
    return provideUserCenterCase(module, caseProvider);
  }

  public static IUserCenterCase provideUserCenterCase(
      UserCenterModule module, Provider<UserCenterCaseImpl> caseProvider) {
    // Calls caseProvider on every request, so whether the impl is shared or fresh depends on that
    // provider, not on this factory.
    return proxyProvideUserCenterCase(module, caseProvider.get());
  }

  public static UserCenterModule_ProvideIUserCenterCaseFactory create(
      UserCenterModule module, Provider<UserCenterCaseImpl> caseProvider) {
    return new UserCenterModule_ProvideIUserCenterCaseFactory(module, caseProvider);
  }

  public static IUserCenterCase proxyProvideUserCenterCase(UserCenterModule instance, UserCenterCaseImpl impl) {
    // checkNotNull throws with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideIUserCenterCase(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
