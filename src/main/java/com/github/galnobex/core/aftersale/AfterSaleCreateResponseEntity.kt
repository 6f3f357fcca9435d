/*
 * Holds the apply id and order id returned when an after-sale request is created, with the JSON
 * key asOrderId mapped to orderId.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.safeString
import com.google.gson.annotations.SerializedName

class AfterSaleCreateResponseEntity(
        val applyId: String,
        @SerializedName("asOrderId") private val orderId: String?
) : BaseEntity() {

    fun orderId() = orderId ?: safeString(orderId)

}
