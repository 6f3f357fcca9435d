// Stand-in for the Flutter module's page (com.pelmelix.sg.flutter.pages.AfterSaleListActivity); Flutter and flutter_boost are not served here.
package com.pelmelix.sg.flutter.pages

import android.content.Context
import com.pelmelix.sg.flutter.FlutterManager
import com.github.galnobex.protocol.aftersale.IAfterSaleProtocol
import com.github.galnobex.router_service.RouterManager

/**
 * Flutter 售后列表页的入口。Flutter 引擎在此不可用，列表由原生售后页（after_sale 服务）打开。
 */
class AfterSaleListActivity {
    companion object {
        fun start(context: Context, userId: String, status: Status) {
            FlutterManager.log("afterSaleList userId=$userId status=$status")
            RouterManager.getInstance().getService("after_sale", IAfterSaleProtocol::class.java).openAfterSale(context, -1)
        }
    }
}
