/*
 * Routes module log messages through one shared FlutterLogger, which writes them to Android's
 * debug log under its tag.
 */
package com.pelmelix.sg.flutter

import android.util.Log

/**
 * Flutter 模块的公共入口，目前只提供日志。
 */
object FlutterManager {

    val logger = FlutterLogger("FlutterManager")

    fun log(msg: String) {
        logger.log(msg)
    }
}

class FlutterLogger(private val tag: String) {
    fun log(msg: String) {
        Log.d(tag, msg)
    }
}
