/*
 * Opens the logistics tracking page in the in-app WebView. The page title comes from a string
 * resource, and the URL is built by AppConfig from the request's logistics number.
 */
package com.prirofen.sis.app_core.aftersale

import android.content.Context
import com.prirofen.sis.R
import com.prirofen.sis.app_core.global.AppConfig
import com.prirofen.sis.app_core.webview.WebViewActivity
import com.github.galnobex.appcompatservice.ILogisticsProtocol
import com.github.galnobex.appcompatservice.LogisticsRequestDTO
import javax.inject.Inject

class LogisticProtocolImpl @Inject constructor() : ILogisticsProtocol {

    override fun showLogistics(context: Context?, dto: LogisticsRequestDTO?) {
        // A null context gives a null title, and a null dto passes a null number to
        // getLogisticsUrl.
        WebViewActivity.start(context, context?.getString(R.string.lab_order_kuaidi), dto?.logisticsNo.run {
            AppConfig.getLogisticsUrl(this)
        })
    }

    /**
     * Adds nothing beyond the parent's behaviour.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }
}
