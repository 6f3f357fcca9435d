/*
 * Holds the WeChat identity, nickname, avatar and country code passed to mobile binding; as a
 * UserExtraDTO it fits UserDTO.extras.
 */
package com.github.galnobex.uc.protocol

class WXUserInfoDTO(
        //微信唯一id
        var unionId: String
        //微信分配给应用的内部id
        , val openId: String
        //微信个人昵称
        , val wxChatName: String
        //微信个人头像
        , val wxChatAvatar: String
        //国家区号
        , var countryCode: String
) : UserExtraDTO() {
    companion object {
        const val TYPE = "weChat"
    }
}
