/*
 * Gson-mapped payment info that holds the order ids; orderIds() turns a missing list into an empty
 * one.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity

class OrderPayInfoEntity(private val orderIds: List<String>?) : BaseEntity() {
    fun orderIds(): List<String> {
        return orderIds ?: emptyList()
    }
}
