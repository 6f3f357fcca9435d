/*
 * Sets the activity's caseImpl field to the given AAddressCase; injectMembers assigns nothing, so
 * only injectAddressCase fills that field.
 */
package com.github.galnobex.address.ui;

import com.github.galnobex.address.domain.AAddressCase;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {
  @Override
  public void injectMembers(AddressEditActivity instance) {
  }

  public static void injectAddressCase(AddressEditActivity instance, AAddressCase addressCase) {
    Exist.started();
    instance.caseImpl = addressCase;
  }
}
