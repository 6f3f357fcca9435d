/*
 * Returns a new OrderController from every get. It has no dependencies, so create always hands out
 * the one shared static factory.
 */
package com.github.galnobex.core.order.data;

import dagger.internal.Factory;

public final class OrderController_Factory implements Factory<OrderController> {
  private static final OrderController_Factory INSTANCE = new OrderController_Factory();

  @Override
  public OrderController get() {
    return newInstance();
  }

  public static OrderController_Factory create() {
    return INSTANCE;
  }

  public static OrderController newInstance() {
    return new OrderController();
  }
}
