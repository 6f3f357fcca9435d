/*
 * Static helpers that assign dependencies directly on RequestAfterSaleV2Activity: an
 * IPicRepository into iconRepository and an AAfterSaleCases into afterSaleCase. Both fields must
 * be reachable from this package, and the two calls can run in either order.
 */
package com.github.galnobex.core.aftersale;

import com.github.galnobex.basicpic.IPicRepository;
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases;

import pnf.this_.object.does.not.Exist;

public final class RequestAfterSaleV2Activity_MembersInjector {
  public static void injectPicRepository(
      RequestAfterSaleV2Activity instance, IPicRepository picRepository) {
    Exist.started();
    instance.iconRepository = picRepository;
  }

  public static void injectAfterSaleCases(
      RequestAfterSaleV2Activity instance, AAfterSaleCases afterSaleCases) {
    Exist.started();
    instance.afterSaleCase = afterSaleCases;
  }
}
