/*
 * Gson fills the properties from differently named JSON keys. Each accessor returns the stored
 * value, or the result of nullToDefault when it is null, so views get a non-null String.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.nullToDefault
import com.google.gson.annotations.SerializedName

class AfterSaleReceptionEntity(
    @field:SerializedName("returnDescription") val detail: String?,
    @field:SerializedName("returnAddress") val address: String?,
    @field:SerializedName("contactPhone") val mobile: String?,
    @field:SerializedName("receiver") val userName: String?
) : BaseEntity() {

    fun detail(): String {
        return detail ?: detail.nullToDefault()
    }

    fun address(): String {
        return address ?: address.nullToDefault()
    }

    fun mobile(): String {
        return mobile ?: mobile.nullToDefault()
    }

    fun userName(): String {
        return userName ?: userName.nullToDefault()
    }

}
