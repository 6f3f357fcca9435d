/*
 * Dagger factory that builds a new ErrorDelegateImpl through its no-argument constructor on each
 * get() call.
 */
package com.pelmelix.sg.frame.di.error;

import dagger.internal.Factory;

public final class ErrorDelegateImpl_Factory implements Factory<ErrorDelegateImpl> {
  private static final ErrorDelegateImpl_Factory INSTANCE = new ErrorDelegateImpl_Factory();

  @Override 
  public ErrorDelegateImpl get() {
    return provideInstance();
  }

  public ErrorDelegateImpl provideInstance() {
    return newInstance();
  }

  public static ErrorDelegateImpl newInstance() {
    return new ErrorDelegateImpl();
  }
}
