package com.github.galnobex.core.order.pay;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  /**
   * Writes payCase directly; the field on OrderPayActivity must be package-visible.
   */
  public static void injectPayCase(OrderPayActivity instance, APayCase payCase) {
    Exist.started();
    instance.payCase = payCase;
  }
}
