/*
 * Dagger factory that builds a new ProtocolAppCompatImpl through its no-argument constructor on
 * each get() call.
 */
package com.pelmelix.sg.frame.di.impl;

import dagger.internal.Factory;

public final class ProtocolAppCompatImpl_Factory implements Factory<ProtocolAppCompatImpl> {
  private static final ProtocolAppCompatImpl_Factory INSTANCE = new ProtocolAppCompatImpl_Factory();

  @Override 
  public ProtocolAppCompatImpl get() {
    return provideInstance();
  }

  public ProtocolAppCompatImpl provideInstance() {
    return newInstance();
  }

  public static ProtocolAppCompatImpl newInstance() {
    return new ProtocolAppCompatImpl();
  }
}
