/*
 * Turns server-side user entities into UserDTO objects. toUserDTO builds a fresh UserDTO, while
 * fillUserDTO writes the same fields into a caller-owned instance, so both must change together
 * when a field is added. The token-entity variant copies only the user id and leaves every other
 * field at the values a new UserDTO starts with.
 */
package com.github.galnobex.uc.data

import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.uc.protocol.WXUserInfoDTO

fun UserInfoEntity.toUserDTO(): UserDTO =
    UserDTO().apply {
        userId = this@toUserDTO.id()
        nickName = this@toUserDTO.userName()
        avatarUrl = this@toUserDTO.avatar()
        mobile = this@toUserDTO.mobile()
        role = this@toUserDTO.userType()
        userNo = this@toUserDTO.userCode()
        isNewMember = this@toUserDTO.isNewNumber()
        memberId = this@toUserDTO.memberId()
        isVipMember = this@toUserDTO.isVipMember()
        isInvited = this@toUserDTO.isMemberInvited()
        birthday = this@toUserDTO.birthday()
        sex = this@toUserDTO.memberSex()
        redundancy = mapOf(
            "shopId" to this@toUserDTO.shopId(),
            "shopName" to this@toUserDTO.shopName()
        )
        // The WeChat pair goes into extras only when the entity reports WeChat data; otherwise
        // extras keeps the value a new UserDTO starts with.
        if (this@toUserDTO.isWxExtraExists()) {
            extras = "weChat" to WXUserInfoDTO(
                unionId = this@toUserDTO.unionId(),
                openId = this@toUserDTO.openId(),
                wxChatName = this@toUserDTO.weChatName(),
                wxChatAvatar = this@toUserDTO.weChatAvatar(),
                countryCode = this@toUserDTO.countryCode()
            )
        }
    }

fun fillUserDTO(dto: UserDTO, entity: UserInfoEntity) {
    dto.apply {
        userId = entity.id()
        nickName = entity.userName()
        avatarUrl = entity.avatar()
        mobile = entity.mobile()
        role = entity.userType()
        userNo = entity.userCode()
        isNewMember = entity.isNewNumber()
        memberId = entity.memberId()
        isVipMember = entity.isVipMember()
        isInvited = entity.isMemberInvited()
        birthday = entity.birthday()
        sex = entity.memberSex()
        // redundancy is replaced by a new two-entry map keyed shopId and shopName, not merged with
        // the old one.
        redundancy = mapOf(
            "shopId" to entity.shopId(),
            "shopName" to entity.shopName()
        )
        // Unlike the other fields, extras is left untouched when no WeChat data exists, so a
        // reused dto keeps any WeChat pair it already held.
        if (entity.isWxExtraExists()) {
            extras = "weChat" to WXUserInfoDTO(
                unionId = entity.unionId(),
                openId = entity.openId(),
                wxChatName = entity.weChatName(),
                wxChatAvatar = entity.weChatAvatar(),
                countryCode = entity.countryCode()
            )
        }
    }
}

fun AuthTokenEntity.toUserDTO() = UserDTO().apply {
    userId = this@toUserDTO.userId()
}
