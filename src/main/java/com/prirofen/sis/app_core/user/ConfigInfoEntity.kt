/*
 * Holds nullable configuration values and exposes getters that fall back to 6 invitations and 100
 * gold when a field is null.
 */
package com.prirofen.sis.app_core.user

import com.github.galnobex.net.domain.base.BaseEntity

class ConfigInfoEntity(
    private val giveGold: Int?,
    private val invitationsTotal: Int?,
) : BaseEntity() {

    // 邀请人数上限
    fun invitationsMaxCount(): Int =
        invitationsTotal ?: 6

    /**
     * 用户邀请其他用户所获得的金币值
     */
    fun giftGolds(): Int = giveGold ?: 100
}
