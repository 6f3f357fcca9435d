/*
 * Extends the after-sale contract with two ways to start an SIS after-sale application. One takes
 * a prepared request DTO and a non-null Context. The other takes a user id, an order id and a
 * need-pay flag.
 */
package com.github.galnobex.protocol.aftersale;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ISISAfterSaleProtocol extends IAfterSaleProtocol {

    void applySISAfterSale(@NotNull Context context,
                           int requestCode,
                           SISAfterSaleRequestDTO requestDTO);

    void applySISAfterSaleWithIds(Context context,
                                  int requestCode,
                                  String userId,
                                  String orderId,
                                  boolean needPay);
}
