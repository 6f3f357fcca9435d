/*
 * Wraps nullable fields of an invite record and exposes non-null getters, substituting a fallback
 * whenever a field is null.
 */
package com.prirofen.sis.app_core.user

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.safeInt
import com.github.galnobex.utils.kt.safeString

class BarrageInfoEntity(
    private val mobile: String?,
    private val giveGold: Int?,
    private val phone: String?,
    private val count: Int?,
) : BaseEntity() {

    // 新邀请用户手机号
    fun mobile(): String = mobile ?: mobile.safeString()

    // 金币充值值
    fun giveGold(): Int = giveGold ?: 0

    /**
     * A null count falls back to safeInt() called on that null, unlike giveGold, which falls back
     * to a literal 0.
     */
    fun count(): Int = count ?: count.safeInt()

    // 邀请者手机号
    fun phone(): String = phone ?: phone.safeString()
}
