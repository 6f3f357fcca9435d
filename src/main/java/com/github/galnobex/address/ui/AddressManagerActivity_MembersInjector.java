/*
 * Assigns the given AAddressCase to the activity's caseImpl field through the static
 * injectAddressCase; the injectMembers override leaves the instance untouched.
 */
package com.github.galnobex.address.ui;

import com.github.galnobex.address.domain.AAddressCase;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

public final class AddressManagerActivity_MembersInjector implements MembersInjector<AddressManagerActivity> {
  @Override
  public void injectMembers(AddressManagerActivity instance) {
  }

  public static void injectAddressCase(AddressManagerActivity instance, AAddressCase addressCase) {
    Exist.started();
    instance.caseImpl = addressCase;
  }
}
