/*
 * Dagger factory for PayNetController, which takes no dependencies. create() hands out one shared
 * static factory, while get() and newPayNetController build a new controller on each call.
 */
package com.github.galnobex.core.order.pay;

import dagger.internal.Factory;

public final class PayNetController_Factory implements Factory<PayNetController> {

  private static final PayNetController_Factory INSTANCE =
      new PayNetController_Factory();

  @Override
  public PayNetController get() {
    return newPayNetController();
  }

  public static PayNetController_Factory create() {
    return INSTANCE;
  }

  public static PayNetController newPayNetController() {
    return new PayNetController();
  }
}
