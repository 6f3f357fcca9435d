/*
 * Returns a new NewOrderController from every get. It has no dependencies, so create always hands
 * out the one shared static factory.
 */
package com.github.galnobex.core.order.data;

import dagger.internal.Factory;

public final class NewOrderController_Factory implements Factory<NewOrderController> {
  private static final NewOrderController_Factory INSTANCE = new NewOrderController_Factory();

  @Override
  public NewOrderController get() {
    return newInstance();
  }

  public static NewOrderController_Factory create() {
    return INSTANCE;
  }

  public static NewOrderController newInstance() {
    return new NewOrderController();
  }
}
