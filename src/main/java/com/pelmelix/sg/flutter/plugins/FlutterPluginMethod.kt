package com.pelmelix.sg.flutter.plugins

/**
 * FlutterPlugin 插件方法
 */
interface FlutterPluginMethod {

    /**
     * 是否为正式服环境
     */
    val isProduct: Boolean

    /**
     * 是否已经登录
     */
    val isLogin: Boolean

    /**
     * 登录token
     */
    val userToken: String

    /**
     * Api接口的 渠道名称
     */
    val channel: String

    /**
     * 获取当前设备的唯一标识
     */
    val deviceToken: String
}
