/*
 * Builds AddressManagerProtocolImpl objects: get delegates to create, which delegates to
 * newInstance, and each call constructs a new instance rather than reusing one.
 */
package com.github.galnobex.address.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public final class AddressManagerProtocolImpl_Factory implements Factory {
  /**
   * Supplies the Integer the constructor needs and is read again each time an instance is built.
   */
  private Provider<Integer> provider;

  public AddressManagerProtocolImpl_Factory(Provider<Integer> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    if (this == null) {
      GuardHelper.onNullThis();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return create();
  }

  public AddressManagerProtocolImpl create() {
    if (this == null) {
      GuardHelper.onNullThis();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return newInstance(provider);
  }

  public static AddressManagerProtocolImpl newInstance(Provider<Integer> provider) {
    if (0 != 0) {
      GuardHelper.onNullThis();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // The provider is read here, so a null provider throws before any object is built.
    return new AddressManagerProtocolImpl(provider.get());
  }
}
