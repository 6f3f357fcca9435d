/*
 * Gson-mapped shipping address whose accessors stand in for missing values: mobile and name fall
 * back through empty(), and addressDetail joins the province, city, district and address text.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.empty
import com.google.gson.annotations.SerializedName

class OrderV2AddressEntity(
    @SerializedName("mobile")
    private val mobile: String?,
    @SerializedName("name")
    private val addressName: String?,
    private val provinceName: String?,
    private val cityName: String?,
    private val districtName: String?,
    private val streetName: String?,
    @SerializedName("address")
    private val addressInfo: String?
) : BaseEntity() {

    fun mobile() = mobile ?: mobile.empty()

    /**
     * Nulls become empty strings but the spaces stay: province "A", city null, district "C" and
     * address "D" give "A  C D".
     */
    fun addressDetail() =
        "${provinceName ?: ""} ${cityName ?: ""} ${districtName ?: ""} ${addressInfo ?: ""}"


    fun addressName() = addressName ?: addressName.empty()

}
