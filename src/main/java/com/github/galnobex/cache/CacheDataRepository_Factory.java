/*
 * Dagger factory for CacheDataRepository. get() and provideInstance build a new instance on every
 * call, while create() returns the one shared factory held in INSTANCE.
 */
package com.github.galnobex.cache;

import dagger.internal.Factory;

public final class CacheDataRepository_Factory implements Factory<CacheDataRepository> {
  private static final CacheDataRepository_Factory INSTANCE = new CacheDataRepository_Factory();

  @Override
  public CacheDataRepository get() {
    return provideInstance();
  }

  public static CacheDataRepository provideInstance() {
    return new CacheDataRepository();
  }

  public static CacheDataRepository_Factory create() {
    return INSTANCE;
  }
}
