/*
 * Router paths for the contacts invite screen and the permission-opening screen.
 */
package com.prirofen.sis.app_core.share

/**
 * 分享模块的路由路径。
 */
object ARouterConstant {
    const val AROUTER_PATH_SEND_SHARE = "/app_core/share_contacts"
    const val AROUTER_PATH_SEND_OPEN_PERMISSION = "/app_core/open_permission"
}
