/*
 * Adapts a Config to FlutterBoost's IPlatform: the getters return the matching Config property
 * directly, while page-open requests are logged and then handed to the Config's PageHandler.
 */
package com.pelmelix.sg.flutter

import android.app.Activity
import android.app.Application
import android.content.Context
import com.taobao.idlefish.flutterboost.interfaces.IPlatform

class InitFlutterPlatform(val config: Config) : IPlatform {

    override fun getApplication(): Application {
        return config.application
    }

    override fun getMainActivity(): Activity {
        return config.mainActivity
    }

    override fun isDebug(): Boolean {
        return config.isDebug
    }

    override fun startActivity(context: Context, url: String, requestCode: Int): Boolean {
        FlutterManager.logger.log("url=$url requestCode=$requestCode")
        // The handler's Boolean result goes back to FlutterBoost unchanged.
        return config.pageHandler.startActivity(context, url, requestCode)
    }

    override fun getSettings(): Map<*, *>? {
        return config.settings
    }

}
