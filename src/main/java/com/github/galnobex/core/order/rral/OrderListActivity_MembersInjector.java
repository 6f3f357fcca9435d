package com.github.galnobex.core.order.rral;

import com.github.galnobex.core.order.domain.AOrderCase;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  /**
   * Writes orderCase directly; the field must be visible within this package.
   */
  public static void injectOrderCase(
      OrderListActivity instance, AOrderCase orderCase) {
    Exist.started();
    instance.orderCase = orderCase;
  }
}
