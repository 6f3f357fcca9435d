package com.github.galnobex.uc.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Wire payload of getMemberInfo, weChatLogin and bindPhone; every field may be missing, the
 * accessors never return null.
 */
class UserInfoEntity(
    private val id: String?,
    private val userName: String?,
    private val avatar: String?,
    private val mobile: String?,
    private val userType: Int?,
    private val userCode: String?,
    private val isNewNumber: Boolean?,
    private val memberId: String?,
    private val isVipMember: Boolean?,
    private val isMemberInvited: Boolean?,
    private val birthday: String?,
    private val memberSex: Int?,
    private val shopId: String?,
    private val shopName: String?,
    private val unionId: String?,
    private val openId: String?,
    private val weChatName: String?,
    private val weChatAvatar: String?,
    private val countryCode: String?,
    private val token: String?,
    @SerializedName("isBindingPhone") private val bindingPhone: Boolean?
) : BaseEntity() {

    /**
     * Defaults for null: "" for text, -1 for userType, 0 for memberSex, false for every flag.
     */
    fun id(): String = id ?: ""
    fun userName(): String = userName ?: ""
    fun avatar(): String = avatar ?: ""
    fun mobile(): String = mobile ?: ""
    /**
     * -1 marks a missing user type, unlike memberSex below, which defaults to 0.
     */
    fun userType(): Int = userType ?: -1
    fun userCode(): String = userCode ?: ""
    /**
     * A missing flag reads as false, as with the other Boolean accessors.
     */
    fun isNewNumber(): Boolean = isNewNumber == true
    fun memberId(): String = memberId ?: ""
    fun isVipMember(): Boolean = isVipMember == true
    fun isMemberInvited(): Boolean = isMemberInvited == true
    fun birthday(): String = birthday ?: ""
    fun memberSex(): Int = memberSex ?: 0
    fun shopId(): String = shopId ?: ""
    fun shopName(): String = shopName ?: ""
    fun unionId(): String = unionId ?: ""
    fun openId(): String = openId ?: ""
    fun weChatName(): String = weChatName ?: ""
    fun weChatAvatar(): String = weChatAvatar ?: ""
    fun countryCode(): String = countryCode ?: ""
    /**
     * An absent token comes back as "", so test for emptiness rather than null.
     */
    fun token(): String = token ?: ""

    /**
     * WeChat data is present when the account carries a WeChat union id or open id.
     */
    fun isWxExtraExists(): Boolean = !unionId.isNullOrEmpty() || !openId.isNullOrEmpty()

    /**
     * False (a phone still has to be bound) when the server leaves the flag out.
     */
    val isBindingPhone: Boolean
        get() = bindingPhone == true
}
