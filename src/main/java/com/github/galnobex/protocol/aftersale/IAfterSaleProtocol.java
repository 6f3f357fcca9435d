/*
 * Router service contract with one call that opens an after-sale page from a Context, taking a
 * request code.
 */
package com.github.galnobex.protocol.aftersale;

import android.content.Context;

import com.github.galnobex.router_service.IRouterService;

public interface IAfterSaleProtocol extends IRouterService {

    void openAfterSale(Context context, int requestCode);
}
