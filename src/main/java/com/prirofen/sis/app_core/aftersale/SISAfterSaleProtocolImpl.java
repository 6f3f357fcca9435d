/*
 * Implements the after-sale protocol by opening web pages in WebViewActivity, titled from string
 * resources and addressed by URLs built in AppConfig, or by handing the call to another registered
 * implementation of the same protocol. The @Inject constructor lets a javax.inject container
 * create it. showAfterSale is a shortcut for openAfterSale with a fixed request code.
 */
package com.prirofen.sis.app_core.aftersale;

import android.content.Context;

import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.AppConfig;
import com.prirofen.sis.app_core.webview.WebViewActivity;
import com.github.galnobex.protocol.aftersale.ISISAfterSaleProtocol;
import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO;
import com.github.galnobex.router_service.RouterManager;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public class SISAfterSaleProtocolImpl implements ISISAfterSaleProtocol {

    @Inject
    public SISAfterSaleProtocolImpl() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    @Override
    public void applySISAfterSale(@NotNull Context context, int requestCode, SISAfterSaleRequestDTO requestDTO) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The DTO's product, order, sku, live and count values all go to AppConfig to build the
        // live-order URL, so requestDTO must be non-null.
        WebViewActivity.start(context, context.getString(R.string.lab_order_aftersale), AppConfig.getLiveOrderUrl(requestDTO.getProductId(), requestDTO.getOrderId(), requestDTO.getSkuId(), requestDTO.getLiveId(), requestDTO.getCount()));
    }

    @Override
    public void applySISAfterSaleWithIds(Context context, int requestCode, String orderId, String skuId, boolean returnBack) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        // Either value of returnBack leads to the after-sale detail page for orderId under the
        // same title.
        if (returnBack) {
            WebViewActivity.start(context, context.getString(R.string.lab_order_aftersale_detail), AppConfig.getAfterSaleDetailUrl(orderId));
        } else {
            WebViewActivity.start(context, context.getString(R.string.lab_order_aftersale_detail), AppConfig.getAfterSaleDetailUrl(orderId));
        }
    }

    @Override
    public void openAfterSale(Context sis_context, int sis_requestCode) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Looks up the service registered under "after_sale_old" through RouterManager and
        // forwards both arguments to it unchanged.
        ISISAfterSaleProtocol sisAfterSaleProtocol = RouterManager.getInstance().getService("after_sale_old", ISISAfterSaleProtocol.class);
        sisAfterSaleProtocol.openAfterSale(sis_context, sis_requestCode);
    }

    public void showAfterSale(Context context) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        // Shows the after-sale list, as openAfterSale does.
        openAfterSale(context, -1);
    }
}
