/*
 * Builds an OrderDataRepository on each get from an order type and a NewOrderController, both
 * fetched from their providers at call time. create only wraps the two providers; nothing is
 * resolved until get.
 */
package com.github.galnobex.core.order.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDataRepository_Factory implements Factory<OrderDataRepository> {
  private final Provider<Integer> orderTypeProvider;

  private final Provider<NewOrderController> controllerProvider;

  public OrderDataRepository_Factory(Provider<Integer> orderTypeProvider,
      Provider<NewOrderController> controllerProvider) {
    this.orderTypeProvider = orderTypeProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public OrderDataRepository get() {
    return provideInstance(orderTypeProvider, controllerProvider);
  }

  public static OrderDataRepository_Factory create(Provider<Integer> orderTypeProvider,
      Provider<NewOrderController> controllerProvider) {
    return new OrderDataRepository_Factory(orderTypeProvider, controllerProvider);
  }

  public static OrderDataRepository provideInstance(Provider<Integer> orderTypeProvider,
      Provider<NewOrderController> controllerProvider) {
    // intValue unboxes the type, so a null from orderTypeProvider throws NullPointerException
    // before the repository is constructed.
    return new OrderDataRepository(orderTypeProvider.get().intValue(), controllerProvider.get());
  }
}
