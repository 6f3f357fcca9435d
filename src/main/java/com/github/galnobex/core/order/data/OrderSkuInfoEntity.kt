/*
 * Gson-mapped sku entry with a count, a sku id and points read from the availablePoints key. Each
 * getter returns the stored value or falls back to safeInt or safeString on null.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.safeInt
import com.github.galnobex.utils.kt.safeString
import com.google.gson.annotations.SerializedName

class OrderSkuInfoEntity(
    private val count: Int?,
    private val skuId: String?,
    @SerializedName("availablePoints")
    private val coins: Int?
) :
    BaseEntity() {
    fun count(): Int {
        return count ?: safeInt(count)
    }

    fun skuId(): String {
        return skuId ?: safeString(skuId)
    }

    fun coins(): Int {
        return coins ?: safeInt(coins)
    }
}
