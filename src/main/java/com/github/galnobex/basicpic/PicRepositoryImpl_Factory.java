/*
 * Dagger factory that builds a new PicRepositoryImpl on each get() call through the static
 * provideInstance, which needs no dependencies.
 */
package com.github.galnobex.basicpic;

import dagger.internal.Factory;

public final class PicRepositoryImpl_Factory implements Factory<PicRepositoryImpl> {
  private static final PicRepositoryImpl_Factory INSTANCE = new PicRepositoryImpl_Factory();

  @Override
  public PicRepositoryImpl get() {
    return provideInstance();
  }

  public static PicRepositoryImpl provideInstance() {
    return new PicRepositoryImpl();
  }
}
