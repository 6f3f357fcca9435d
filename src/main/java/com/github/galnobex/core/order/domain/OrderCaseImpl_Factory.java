/*
 * Dagger factory that builds OrderCaseImpl from a Provider of OrderController. The create and
 * constructor paths only store the provider, and both get() and the static newInstance go through
 * newInstance.
 */
package com.github.galnobex.core.order.domain;

import com.github.galnobex.core.order.data.OrderController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCaseImpl_Factory implements Factory<OrderCaseImpl> {
  private final Provider<OrderController> orderControllerProvider;

  public OrderCaseImpl_Factory(Provider<OrderController> orderControllerProvider) {
    this.orderControllerProvider = orderControllerProvider;
  }

  @Override
  public OrderCaseImpl get() {
    return newInstance(orderControllerProvider);
  }

  public static OrderCaseImpl_Factory create(
      Provider<OrderController> orderControllerProvider) {
    return new OrderCaseImpl_Factory(orderControllerProvider);
  }

  public static OrderCaseImpl newInstance(Provider<OrderController> orderControllerProvider) {
    // The provider is asked only here, at build time, so each OrderCaseImpl gets whatever
    // OrderController the provider yields at that moment.
    return new OrderCaseImpl(orderControllerProvider.get());
  }
}
