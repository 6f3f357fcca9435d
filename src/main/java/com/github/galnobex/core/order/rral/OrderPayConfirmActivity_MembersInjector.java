/*
 * Supplies OrderPayConfirmActivity with an APayCase. injectMembers fetches one from the stored
 * provider and forwards it to injectPayCase.
 */
package com.github.galnobex.core.order.rral;

import com.github.galnobex.core.order.pay.APayCase;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

import javax.inject.Provider;

public final class OrderPayConfirmActivity_MembersInjector
    implements MembersInjector<OrderPayConfirmActivity> {
  private final Provider<APayCase> payCaseProvider;

  public OrderPayConfirmActivity_MembersInjector(Provider<APayCase> payCaseProvider) {
    this.payCaseProvider = payCaseProvider;
  }

  @Override
  public void injectMembers(OrderPayConfirmActivity instance) {
    injectPayCase(instance, payCaseProvider.get());
  }

  /**
   * Assigns straight to payCase, so that field must be visible within this package.
   */
  public static void injectPayCase(
      OrderPayConfirmActivity instance, APayCase payCase) {
    Exist.started();
    instance.payCase = payCase;
  }
}
