/*
 * Supplies AddressToCController objects through Dagger's Factory interface. get goes through
 * provide to newInstance, so every call returns a new controller.
 */
package com.github.galnobex.address.data;

import dagger.internal.Factory;

public final class AddressToCController_Factory implements Factory<AddressToCController> {
  /**
   * The factory keeps no state, so create always hands back this single shared instance.
   */
  private static final AddressToCController_Factory INSTANCE = new AddressToCController_Factory();

  @Override
  public AddressToCController get() {
    return provide();
  }

  public AddressToCController provide() {
    return newInstance();
  }

  public static AddressToCController newInstance() {
    return new AddressToCController();
  }

  public static AddressToCController_Factory create() {
    return INSTANCE;
  }
}
