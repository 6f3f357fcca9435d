package com.github.galnobex.core.aftersale;

import com.github.galnobex.core.aftersale.domain.AAfterSaleCases;

import pnf.this_.object.does.not.Exist;

public final class AfterSaleActivity_MembersInjector {
  /**
   * Assigns the field directly, so saleCase must not be private on AfterSaleActivity.
   */
  public static void injectAfterSaleCases(
      AfterSaleActivity instance,
      AAfterSaleCases afterSaleCases) {
    Exist.started();
    instance.saleCase = afterSaleCases;
  }
}
