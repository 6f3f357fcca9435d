/*
 * Gson-mapped page of the order list, using the pageno and pagesize keys. Only orders is exposed,
 * and it comes back as an empty list when the field is absent.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.google.gson.annotations.SerializedName

class OrderResponseEntity(
    private val orders: List<OrderEventEntity>?,
    @SerializedName("pageno") private val pageNo: Int?,
    @SerializedName("pagesize") private val pageSize: Int?
) : BaseEntity() {
    fun orders(): List<OrderEventEntity> {
        return orders ?: emptyList()
    }
}
