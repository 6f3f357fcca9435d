/*
 * Holds the user's profile as a mutable object that is reset or overwritten in place rather than
 * replaced. Login state depends on userId alone, and the phone-binding check builds on it.
 */
package com.github.galnobex.uc.protocol

import android.text.TextUtils
import com.github.galnobex.net.domain.base.BaseEntity

open class UserDTO(
        var userId: String = ""
        , var memberId: String = ""
        , var nickName: String = ""
        , var mobile: String = ""
        , var avatarUrl: String = ""
        , var isVipMember: Boolean = false
        , var userNo: String = ""
        , var role: Int = -1
        , var countryCode: String? = null
        , var isNewMember: Boolean = false
        , var extras: Pair<String, UserExtraDTO>? = null
        , var isInvited: Boolean = false
        , var birthday: String = ""//用户生日
        , var sex: Int = 0//用户性别
        , var redundancy: Map<String, Any>? = null//一些冗余参数
) : BaseEntity() {

    /**
     * A default-built UserDTO has an empty userId, so it counts as logged out.
     */
    fun isLogin() = userId.isNotEmpty()
    fun isBindPhone() = isLogin() && !TextUtils.isEmpty(mobile)

    /**
     * Copies only ten fields from dto; userNo, countryCode, isNewMember, extras and redundancy
     * keep their current values, and a null dto changes nothing.
     */
    fun deepCopy(dto: UserDTO?) {
        dto?.let {
            userId = it.userId
            this.nickName = it.nickName
            this.mobile = it.mobile
            memberId = it.memberId
            this.avatarUrl = it.avatarUrl
            this.isVipMember = it.isVipMember
            this.role = it.role
            this.isInvited = it.isInvited
            this.birthday = it.birthday
            this.sex = it.sex
        }
    }

    fun isManager() = role == 1

    /**
     * Resets the ten copied fields to their defaults (userId "", role -1, sex 0), so isLogin
     * becomes false, but the uncopied fields such as extras and countryCode survive.
     */
    fun clearUserInfo() {
        deepCopy(UserDTO())
    }

    //--------------------------拓展接口-----------------------------
    fun checkIsChina() = countryCode == null || (countryCode != null && "+86" == countryCode)

    /**
     * Only sex values 1 and 2 map to text, so the default 0 yields null.
     */
    fun getSexStr(): String?{
        return when(sex) {
            1 -> "男"
            2 -> "女"
            else -> null
        }
    }

    //--------------------------------冗余数据访问接口------------------------------
    fun getRedundancyByKey(key: String): Any? {
        // Returns null both when the map is absent and when the key is missing, so callers cannot
        // tell these apart from a stored null.
        return if (redundancy != null) {
            if (redundancy!!.containsKey(key)) {
                redundancy!![key]
            } else {
                null
            }
        } else {
            null
        }
    }

}
