package com.pelmelix.sg.flutter

import android.content.Context

/**
 * The Boolean result is passed back to Flutter Boost by InitFlutterPlatform.
 */
interface PageHandler {

    /**
     * 打开页面
     *
     * @param context Context
     * @param url String 需要打开的url
     * @param requestCode Int 请求码
     */
    fun startActivity(context: Context, url: String, requestCode: Int): Boolean

}
