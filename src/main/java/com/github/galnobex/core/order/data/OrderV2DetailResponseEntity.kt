/*
 * Holds the detail response's brand list and hands back only the first brand, or null when the
 * list is missing or empty.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 *
 * 请求订单详情返回结果
 */
class OrderV2DetailResponseEntity(
        @SerializedName("order2List") private val brands: List<OrderV2BrandEntity>?
) : BaseEntity() {

    fun brandInfo(): OrderV2BrandEntity? {
        return if (brands.isNullOrEmpty()) {
            null
        } else brands[0]
    }
}
