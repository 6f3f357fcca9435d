/*
 * Gson-mapped result of creating an order: the new order ids, four integer amount totals and a
 * payment deadline read from the overPayTimeShuZi key. Each accessor returns the stored value when
 * present and otherwise falls back to safeInt or safeLong applied to the null field, so callers
 * get a non-null primitive.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.safeInt
import com.github.galnobex.utils.kt.safeLong
import com.google.gson.annotations.SerializedName

class OrderCreateEntity(
    val orderIds: List<String>?,
    private val totalAmount: Int?,
    private val totalDiscountAmount: Int?,
    private val totalFreights: Int?,
    private val totalProductAmount: Int?,
    @SerializedName("overPayTimeShuZi") private val orderEndTime: Long?
) :
    BaseEntity() {
    fun totalAmount(): Int {

        return totalAmount ?: safeInt(totalAmount)
    }

    fun totalDiscountAmount(): Int {
        return totalDiscountAmount ?: safeInt(totalDiscountAmount)
    }

    fun totalFreights(): Int {
        return totalFreights ?: safeInt(totalFreights)
    }

    fun totalProductAmount(): Int {
        return totalProductAmount ?: safeInt(totalProductAmount)
    }

    fun orderEndTime(): Long {
        return orderEndTime ?: safeLong(orderEndTime)
    }
}
