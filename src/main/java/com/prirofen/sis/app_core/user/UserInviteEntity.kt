/*
 * Gson-mapped invite statistics for a user; any field may be missing from the payload, so the
 * accessor methods supply non-null fallbacks.
 */
package com.prirofen.sis.app_core.user

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.toSafeInt
import com.google.gson.annotations.SerializedName

class UserInviteEntity constructor(
    @SerializedName("giveGold") val inviteGold: Int?,
    @SerializedName("invitations") val inviteNumbers: Int?,
    @SerializedName("invitationsTotal") val totalNumber: Int?,
    @SerializedName("ordinaryUser") val isOrdinaryUser: Boolean?,
    private val orderCount: Map<String, Int>?
) : BaseEntity() {
    fun inviteGold() = inviteGold ?: inviteGold.toSafeInt()
    /**
     * A missing invitation count reads as 0.
     */
    fun inviteNumbers() = inviteNumbers ?: 0
    fun totalNumber() = totalNumber ?: totalNumber.toSafeInt()

    /**
     * Null counts as not an ordinary user.
     */
    fun isOrdinaryUserOrFalse() = isOrdinaryUser == true
    fun orderCount() = orderCount ?: mapOf()
}
