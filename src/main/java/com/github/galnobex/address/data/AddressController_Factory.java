/*
 * Supplies AddressController objects through Dagger's Factory interface. get delegates through
 * provide to the static newInstance, so every call builds a new controller with its no-argument
 * constructor.
 */
package com.github.galnobex.address.data;

import dagger.internal.Factory;

public final class AddressController_Factory implements Factory<AddressController> {
  /**
   * The factory holds no state, so one shared instance is enough; create always returns this
   * object.
   */
  private static final AddressController_Factory INSTANCE = new AddressController_Factory();

  @Override
  public AddressController get() {
    return provide();
  }

  public AddressController provide() {
    return newInstance();
  }

  public static AddressController newInstance() {
    return new AddressController();
  }

  public static AddressController_Factory create() {
    return INSTANCE;
  }
}
