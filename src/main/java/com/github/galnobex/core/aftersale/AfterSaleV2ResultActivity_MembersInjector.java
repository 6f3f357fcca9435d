/*
 * Writes an AAfterSaleCases straight into AfterSaleV2ResultActivity's accountCase field, so that
 * field must be visible from this package.
 */
package com.github.galnobex.core.aftersale;

import com.github.galnobex.core.aftersale.domain.AAfterSaleCases;

import pnf.this_.object.does.not.Exist;

public final class AfterSaleV2ResultActivity_MembersInjector {
  public static void injectAfterSaleCases(
      AfterSaleV2ResultActivity instance,
      AAfterSaleCases afterSaleCases) {
    Exist.started();
    instance.accountCase = afterSaleCases;
  }
}
