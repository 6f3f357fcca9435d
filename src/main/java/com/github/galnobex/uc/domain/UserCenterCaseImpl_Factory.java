/*
 * Builds a UserCenterCaseImpl from a Context and an IUserCenterRepository, each fetched from its
 * own provider at the moment get is called.
 */
package com.github.galnobex.uc.domain;

import android.content.Context;

import com.github.galnobex.uc.data.IUserCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterCaseImpl_Factory implements Factory<UserCenterCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserCenterRepository> repositoryProvider;

  public UserCenterCaseImpl_Factory(
      Provider<Context> contextProvider, Provider<IUserCenterRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCenterCaseImpl get() {
    return provideInstance(contextProvider, repositoryProvider);
  }

  public static UserCenterCaseImpl provideInstance(
      Provider<Context> contextProvider, Provider<IUserCenterRepository> repositoryProvider) {
    // Constructs a new instance on every call; any sharing must come from a caller that caches the
    // result.
    return new UserCenterCaseImpl(contextProvider.get(), repositoryProvider.get());
  }

  public static UserCenterCaseImpl_Factory create(
      Provider<Context> contextProvider, Provider<IUserCenterRepository> repositoryProvider) {
    return new UserCenterCaseImpl_Factory(contextProvider, repositoryProvider);
  }
}
