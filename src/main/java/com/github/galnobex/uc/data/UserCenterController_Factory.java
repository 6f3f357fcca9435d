/*
 * Dagger factory that builds a UserCenterController from an Integer provider. get and the static
 * newInstance both read the provider at construction time, and nothing is cached, so each get
 * yields a new controller.
 */
package com.github.galnobex.uc.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterController_Factory implements Factory<UserCenterController> {
  private final Provider<Integer> intProvider;

  public UserCenterController_Factory(Provider<Integer> intProvider) {  
    this.intProvider = intProvider;
  }

  @Override
  public UserCenterController get() {  
    return newInstance(intProvider);
  }

  public static UserCenterController_Factory create(Provider<Integer> intProvider) {  
    return new UserCenterController_Factory(intProvider);
  }

  public static UserCenterController newInstance(Provider<Integer> intProvider) {  
    return new UserCenterController(intProvider.get());
  }
}
