package com.github.galnobex.core.aftersale;

import com.github.galnobex.core.aftersale.domain.AAfterSaleCases;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

public final class AfterSaleActivity_MembersInjector
    implements MembersInjector<AfterSaleActivity> {
  /**
   * Assigns the field directly, so afterSaleCases must not be private on AfterSaleActivity.
   */
  public static void injectAfterSaleCases(
      AfterSaleActivity instance,
      AAfterSaleCases afterSaleCases) {
    Exist.started();
    instance.afterSaleCases = afterSaleCases;
  }
}
