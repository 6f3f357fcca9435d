/*
 * Contract the host app implements so InitFlutterPlatform can answer FlutterBoost's platform
 * queries and navigation requests.
 */
package com.pelmelix.sg.flutter

import android.app.Activity
import android.app.Application
import com.pelmelix.sg.flutter.plugins.FlutterPluginMethod

interface Config {

    val application: Application

    /**
     * 获取 MainActivity 实例
     */
    val mainActivity: Activity

    /**
     * 是否debug环境
     */
    val isDebug: Boolean

    /**
     * 页面跳转管理
     */
    val pageHandler: PageHandler

    /**
     * Passed unchanged to FlutterBoost through getSettings; keys and values are untyped.
     */
    val settings: Map<*, *>
    val flutterPluginMethod: FlutterPluginMethod

}
