/*
 * Fills OrderListActivity's order case. injectMembers fetches a fresh AOrderCase from the provider
 * given at construction and delegates to the static injectOrderCase, which callers may also invoke
 * directly with an instance they already hold.
 */
package com.github.galnobex.core.order.rral;

import com.github.galnobex.core.order.domain.AOrderCase;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<AOrderCase> orderCaseProvider;

  public OrderListActivity_MembersInjector(Provider<AOrderCase> orderCaseProvider) {
    this.orderCaseProvider = orderCaseProvider;
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    injectOrderCase(instance, orderCaseProvider.get());
  }

  /**
   * Writes orderUICase directly; the field must be visible within this package.
   */
  public static void injectOrderCase(
      OrderListActivity instance, AOrderCase orderCase) {
    Exist.started();
    instance.orderUICase = orderCase;
  }
}
