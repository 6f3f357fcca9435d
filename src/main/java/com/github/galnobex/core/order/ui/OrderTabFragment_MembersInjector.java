package com.github.galnobex.core.order.ui;

import com.github.galnobex.core.order.domain.AOrderCase;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

public final class OrderTabFragment_MembersInjector
    implements MembersInjector<OrderTabFragment> {
  /**
   * Writes orderCase directly; the field must be visible within this package.
   */
  public static void injectOrderCase(
      OrderTabFragment instance, AOrderCase orderCase) {
    Exist.started();
    instance.orderCase = orderCase;
  }
}
