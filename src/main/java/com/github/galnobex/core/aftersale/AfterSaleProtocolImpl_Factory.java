/*
 * Dagger factory that creates a new AfterSaleProtocolImpl on every get() through the static
 * provideInstance, which takes no dependencies.
 */
package com.github.galnobex.core.aftersale;

import dagger.internal.Factory;

public final class AfterSaleProtocolImpl_Factory implements Factory<AfterSaleProtocolImpl> {
  private static final AfterSaleProtocolImpl_Factory INSTANCE = new AfterSaleProtocolImpl_Factory();

  @Override
  public AfterSaleProtocolImpl get() {
    return provideInstance();
  }

  public static AfterSaleProtocolImpl provideInstance() {
    return new AfterSaleProtocolImpl();
  }
}
