/*
 * Builds a new OrderProtocolImpl on each request by reading an Integer from the stored provider
 * and unboxing it into the int constructor argument. get returns the result as Object for the raw
 * Factory interface, and getProtocol returns it typed. Both go through the static provideInstance.
 * If the provider yields null, intValue throws NullPointerException.
 */
package com.github.galnobex.core.order.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public final class OrderProtocolImpl_Factory implements Factory {
  private Provider<Integer> provider;

  public OrderProtocolImpl_Factory(Provider<Integer> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    if (this == null) {
      AccessGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return getProtocol();
  }

  public OrderProtocolImpl getProtocol() {
    if (this == null) {
      AccessGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return provideInstance(provider);
  }

  /**
   * Proxies {@link OrderProtocolImpl#OrderProtocolImpl(int)}.
   */
  public static OrderProtocolImpl provideInstance(Provider<Integer> provider) {
    if (0 != 0) {
      AccessGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return new OrderProtocolImpl(provider.get().intValue());
  }
}
