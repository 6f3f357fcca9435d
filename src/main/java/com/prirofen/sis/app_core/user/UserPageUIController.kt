package com.prirofen.sis.app_core.user

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.uc.protocol.UserDTO

/**
 * Exposes display values from userInfo; only coinCountText and inviteHint are marked bindable.
 */
class UserPageUIController(var userInfo: UserDTO) : BaseObservable() {

    var orderController: UserOrderControllerDTO = UserOrderControllerDTO(
            0,
            0,
            0,
            0
    )

    /**
     * Setting this or coinCount notifies no observers, so bound views refresh only on an explicit
     * notify.
     */
    private var inviteCount = 0

    private var coinCount = 0

    val isVip: Boolean
        get() = userInfo.isVipMember

    /**
     * Maps an empty avatar URL to null, so an empty string never reaches the binding.
     */
    val avatar: String?
        get() = if(userInfo.avatarUrl.isEmpty()) null else userInfo.avatarUrl

    val nickName: String
        get() = userInfo.nickName

    val memberLabel: String
        get() = if (userInfo.isVipMember) "会员用户" else "普通用户"

    fun setInviteCount(value: Int) {
        inviteCount = value
    }

    fun getInviteCount() = inviteCount

    fun setCoinCount(value: Int) {
        coinCount = value
    }

    @get:Bindable
    val coinCountText: String
        get() = coinCount.toString()

    @get:Bindable
    val inviteHint: String
        get() {
            var hint = "邀请好友下单即得100元金币"
            if (!userInfo.isVipMember) {
                // Counts above 6 keep the default text; at 6 the hint would ask for 0 more, e.g.
                // count 4 gives 2.
                if (inviteCount <= 6) {
                    hint = "再邀请${(6 - inviteCount)}人下单免费成为会员"
                }
            }
            return hint
        }

    /*
     * Read by the layout_user_globle_main_fragment binding (another version's user page). This
     * version has no turnover, commission or open-permission data, so those names map onto this
     * page's own values: coins, invite hint, member label and VIP state.
     */
    fun getUserName() = nickName

    fun getUserHead() = avatar

    fun getOrderInfo() = orderController

    fun getTurnover() = coinCountText

    fun getReturnCommission() = inviteHint

    fun getButtonText() = memberLabel

    fun hasOpenPermission() = isVip
}
