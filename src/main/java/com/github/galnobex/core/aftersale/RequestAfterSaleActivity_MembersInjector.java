/*
 * Static helpers that write dependencies straight into RequestAfterSaleActivity: an IPicRepository
 * goes into iconRepository and an AAfterSaleCases into saleCase. Direct assignment needs both
 * fields visible in this package, and neither call depends on the other.
 */
package com.github.galnobex.core.aftersale;

import com.github.galnobex.basicpic.IPicRepository;
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases;

import pnf.this_.object.does.not.Exist;

public final class RequestAfterSaleActivity_MembersInjector {
  public static void injectPicRepository(
      RequestAfterSaleActivity instance, IPicRepository picRepository) {
    Exist.started();
    instance.iconRepository = picRepository;
  }

  public static void injectAfterSaleCases(
      RequestAfterSaleActivity instance, AAfterSaleCases afterSaleCases) {
    Exist.started();
    instance.saleCase = afterSaleCases;
  }
}
