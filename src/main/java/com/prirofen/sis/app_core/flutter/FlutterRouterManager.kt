/*
 * Routes Flutter page requests to native screens. startActivity recognises URLs beginning with the
 * after-sale detail scheme, reads their id query parameter, and opens the detail URL from
 * AppConfig in a WebView. It returns false whether or not the URL matched. openAfterSaleList
 * forwards straight to AfterSaleListActivity.
 */
package com.prirofen.sis.app_core.flutter

import android.content.Context
import android.net.Uri
import com.prirofen.sis.app_core.global.AppConfig
import com.prirofen.sis.app_core.webview.WebViewActivity
import com.pelmelix.sg.flutter.FlutterManager
import com.pelmelix.sg.flutter.PageHandler
import com.pelmelix.sg.flutter.pages.AfterSaleListActivity
import com.pelmelix.sg.flutter.pages.Status

object FlutterRouterManager : PageHandler {

    private const val PAGE_AFTER_SALE_DETAIL = "ddc_native://afterSaleDetail"

    override fun startActivity(context: Context, url: String, requestCode: Int): Boolean {
        if (url.startsWith(PAGE_AFTER_SALE_DETAIL)) {
            val uri = Uri.parse(url)
            // Uri.getQueryParameter gives null when the URL has no id, and that value is passed on
            // unchanged.
            val id = uri.getQueryParameter("id")
            FlutterManager.log("" + id)
            WebViewActivity.start(context, "", AppConfig.getAfterSaleDetailUrl(id))
            return false
        }
        return false
    }

    fun openAfterSaleList(context: Context, userId: String, status: Status) {
        AfterSaleListActivity.start(context, userId, status)
    }


}
