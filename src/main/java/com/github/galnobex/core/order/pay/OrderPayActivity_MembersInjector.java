/*
 * Injects an APayCase into OrderPayActivity. injectMembers pulls one instance from the stored
 * provider and passes it to injectPayCase, which assigns domainCase. The static method can also be
 * called directly when a pay case is already in hand.
 */
package com.github.galnobex.core.order.pay;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<APayCase> payCaseProvider;

  public OrderPayActivity_MembersInjector(Provider<APayCase> payCaseProvider) {
    this.payCaseProvider = payCaseProvider;
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    injectPayCase(instance, payCaseProvider.get());
  }

  /**
   * Writes domainCase directly; the field on OrderPayActivity must be visible.
   */
  public static void injectPayCase(OrderPayActivity instance, APayCase payCase) {
    Exist.started();
    instance.domainCase = payCase;
  }
}
