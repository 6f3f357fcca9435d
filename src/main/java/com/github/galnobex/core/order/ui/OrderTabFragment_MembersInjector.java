/*
 * Injects an AOrderCase into OrderTabFragment. injectMembers takes one value from the provider
 * fixed at construction and delegates to the static injectOrderCase, which also works standalone
 * when the caller already holds an order case.
 */
package com.github.galnobex.core.order.ui;

import com.github.galnobex.core.order.domain.AOrderCase;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

import javax.inject.Provider;

public final class OrderTabFragment_MembersInjector
    implements MembersInjector<OrderTabFragment> {
  private final Provider<AOrderCase> orderCaseProvider;

  public OrderTabFragment_MembersInjector(Provider<AOrderCase> orderCaseProvider) {
    this.orderCaseProvider = orderCaseProvider;
  }

  @Override
  public void injectMembers(OrderTabFragment instance) {
    injectOrderCase(instance, orderCaseProvider.get());
  }

  /**
   * Writes orderUICase directly; the field must be visible within this package.
   */
  public static void injectOrderCase(
      OrderTabFragment instance, AOrderCase orderCase) {
    Exist.started();
    instance.orderUICase = orderCase;
  }
}
