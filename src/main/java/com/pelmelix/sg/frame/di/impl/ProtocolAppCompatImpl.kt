/*
 * Supplies app-compat values from SPUtils preferences and AppConfig, and opens the user agreement
 * in WebViewActivity; ILogisticsProtocol calls go to a LogisticProtocolImpl created with each
 * instance.
 */
package com.pelmelix.sg.frame.di.impl

import android.content.Context
import com.prirofen.sis.app_core.global.AppConfig
import com.prirofen.sis.app_core.webview.WebViewActivity
import com.pelmelix.sg.R
import com.github.galnobex.appcompatservice.ISISAppCompatService
import com.github.galnobex.appcompatservice.ILogisticsProtocol
import com.prirofen.sis.app_core.aftersale.LogisticProtocolImpl
import com.github.galnobex.utils.SPUtils
import javax.inject.Inject

/**
 * The APP_COMPAT service; it also opens the logistics page (ILogisticsProtocol).
 */
class ProtocolAppCompatImpl @Inject constructor() : ISISAppCompatService, ILogisticsProtocol by LogisticProtocolImpl() {

    override fun onAttach(context: Context?) {
        // Only ISISAppCompatService's default runs here; this method passes no onAttach call to
        // the logistics delegate.
        super<ISISAppCompatService>.onAttach(context)
    }

    override fun getAppId(): String {
        // Falls back to the literal placeholder when the "api_app_id" key has no stored value.
        return SPUtils.getInstance().getStringOrDefault("api_app_id", "YOUR_APP_ID")
    }

    override fun getAppVersion(): String {
        return SPUtils.getInstance().getStringOrDefault("api_app_secret", "YOUR_APP_SECRET")
    }

    /**
     * No UTM source is ever supplied.
     */
    override fun getUtm(): String? {
        return null
    }

    override fun showUserAgreement(context: Context?) {
        // A null context skips opening the agreement page without any error.
        context?.run {
            WebViewActivity.start(this, getString(R.string.str_lab_user_agreement), AppConfig.getLoginProtocolUrl())
        }
    }

    override fun getSisKey(): String {
        return AppConfig.getCustomerWX()
    }

    override fun getCustomerPhone(): String {
        return AppConfig.getTelephone()
    }

}
