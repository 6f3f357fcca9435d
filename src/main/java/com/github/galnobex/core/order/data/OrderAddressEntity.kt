/*
 * Holds an order's receiver and logistics details, which Gson fills from the JSON keys given in
 * @SerializedName. Each field is exposed through a getter that returns a non-null String.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.orDefault
import com.google.gson.annotations.SerializedName

class OrderAddressEntity(
    @SerializedName("lianxidianhua")
    private val mobile: String?,
    @SerializedName("shouhuodizhi")
    private val addressDetail: String?,
    @SerializedName("shouhuoren")
    private val addressName: String?,
    @SerializedName("wuliugongsi")
    private val logisticsCompany: String?,
    @SerializedName("wuliuhao")
    private val logisticsId: String?,
    @SerializedName("adorderid")
    private val adOrderId: String?
) : BaseEntity() {
    /**
     * Each getter returns the stored value when it is present and otherwise falls back to
     * orDefault() on the null field; the same pattern holds for every getter below.
     */
    fun mobile(): String = mobile ?: mobile.orDefault()

    fun addressDetail(): String = addressDetail ?: addressDetail.orDefault()

    fun addressName(): String = addressName ?: addressName.orDefault()

    fun logisticsCompany(): String = logisticsCompany ?: logisticsCompany.orDefault()

    fun logisticsId(): String = logisticsId ?: logisticsId.orDefault()

    fun adOrderId(): String = adOrderId ?: adOrderId.orDefault()
}
