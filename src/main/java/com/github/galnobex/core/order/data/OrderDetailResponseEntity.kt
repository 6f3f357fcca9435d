/*
 * Gson-mapped order detail made of an order id, an optional logistics address and a short order
 * summary; orderId() returns the id or safeString of null.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.safeString
import com.google.gson.annotations.SerializedName

class OrderDetailResponseEntity(
    @SerializedName("dingdanid") private val orderId: String?,
    @SerializedName("logistics") val addressInfo: OrderAddressEntity?,
    @SerializedName("orderShortVO") val eventEntity: OrderEventEntity?
) :
    BaseEntity() {
    fun orderId(): String {
        return orderId ?: safeString(orderId)
    }
}
