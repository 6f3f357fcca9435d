/*
 * Dagger factory for EnvironmentProviderImpl, which needs a Context taken from an injected
 * Provider.
 */
package com.pelmelix.sg.frame.di.sub;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentProviderImpl_Factory implements Factory<EnvironmentProviderImpl> {
  private final Provider<Context> contextProvider;

  @Override 
  public EnvironmentProviderImpl get() {
    return provideInstance();
  }

  public EnvironmentProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public EnvironmentProviderImpl provideInstance() {
    return newInstance(contextProvider);
  }

  public static EnvironmentProviderImpl newInstance(Provider<Context> contextProvider) {
    // Calls contextProvider.get() again for each instance, so each get() builds a new
    // EnvironmentProviderImpl with the Context the provider hands back at that moment.
    return new EnvironmentProviderImpl(contextProvider.get());
  }

  public static EnvironmentProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new EnvironmentProviderImpl_Factory(contextProvider);
  }
}
