/*
 * Dagger factory that builds a new MainBusinessCaseImpl with its no-argument constructor on every
 * get call; the shared INSTANCE holds no state.
 */
package com.prirofen.sis.app_core.global;

import dagger.internal.Factory;

public final class MainBusinessCaseImpl_Factory implements Factory<MainBusinessCaseImpl> {
  private static final MainBusinessCaseImpl_Factory INSTANCE = new MainBusinessCaseImpl_Factory();

  @Override
  public MainBusinessCaseImpl get() {
    return createInstance();
  }

  public MainBusinessCaseImpl createInstance() {
    return newInstance();
  }

  public static MainBusinessCaseImpl newInstance() {
    return new MainBusinessCaseImpl();
  }
}
