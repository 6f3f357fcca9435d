/*
 * Mutable holder pairing a nullable WXShareBO and ShareTo target with a save-image flag.
 */
package com.prirofen.sis.app_core.webview

import com.prirofen.sis.app_core.utils.NonProguard
import com.prirofen.sis.app_core.weixin.ShareTo
import com.prirofen.sis.app_core.weixin.WXShareBO

@NonProguard
internal data
class WXShareDTO(
        var wxShareBO: WXShareBO?,
        var shareTo: ShareTo?,
        var saveImageEnable: Boolean
)
