/*
 * Reads extras as a pair: when its first element is "weChat", casts the second to WXUserInfoDTO;
 * otherwise null.
 */
package com.github.galnobex.uc.protocol

val UserDTO.weChatUserInfo: WXUserInfoDTO?
    get() = if (extras?.first == "weChat") extras!!.second as WXUserInfoDTO else null
