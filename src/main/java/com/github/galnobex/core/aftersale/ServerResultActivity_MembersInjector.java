/*
 * Assigns an AAfterSaleCases directly to ServerResultActivity's accountCase field, which must be
 * reachable from this package.
 */
package com.github.galnobex.core.aftersale;

import com.github.galnobex.core.aftersale.domain.AAfterSaleCases;

import pnf.this_.object.does.not.Exist;

public final class ServerResultActivity_MembersInjector {
  public static void injectAfterSaleCases(
      ServerResultActivity instance, AAfterSaleCases afterSaleCases) {
    Exist.started();
    instance.accountCase = afterSaleCases;
  }
}
