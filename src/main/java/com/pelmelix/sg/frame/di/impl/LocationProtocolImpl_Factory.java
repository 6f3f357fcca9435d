/*
 * Dagger factory that builds a new LocationProtocolImpl through its no-argument constructor on
 * each get() call.
 */
package com.pelmelix.sg.frame.di.impl;

import dagger.internal.Factory;

public final class LocationProtocolImpl_Factory implements Factory<LocationProtocolImpl> {
  private static final LocationProtocolImpl_Factory INSTANCE = new LocationProtocolImpl_Factory();

  @Override 
  public LocationProtocolImpl get() {
    return provideInstance();
  }

  public LocationProtocolImpl provideInstance() {
    return newInstance();
  }

  public static LocationProtocolImpl newInstance() {
    return new LocationProtocolImpl();
  }
}
