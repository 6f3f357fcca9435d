/*
 * Describes one product row of an order and gives its display texts and status flags. All state is
 * set at construction except isChecked and showDivider, which the list can change.
 */
package com.github.galnobex.core.order.domain

import com.github.galnobex.router_service.EComponentChannel
import com.github.galnobex.utils.kt.roundTo2DecimalAbsDouble

class OrderContentItemDTO(
    val orderId: String, @EComponentChannel val channel: Int, val image: String,
    val title: String, val sizeInfo: String, val refundAmount: Double,
    private val returnable: Boolean, val unitPrice: Double, val reward: Double,
    val redundancy: ProductRedundancyDTO?, private val received: Boolean,
    private val paid: Boolean, private val outOfStock: Boolean,
    val quantity: Int, private val afterSaleAllowed: Boolean
) {

    var isChecked = true

    /**
     * The last row of a block hides its divider.
     */
    var showDivider = true

    val refundText: String
        get() = refundAmount.roundTo2DecimalAbsDouble().toString()

    val sizeDescription: String
        get() {
            return this.sizeInfo
        }

    fun getUnitPriceText(): String {
        return unitPrice.toString()
    }

    fun getRewardText(): String {
        return "返¥$reward"
    }

    fun getAfterSaleLabel(): String {
        return "申请售后"
    }

    fun canApplyAfterSale(): Boolean {
        // Rows on channel 0 allow after-sale only when out of stock. Rows on other channels also
        // allow it while the item has not been received.
        return when (channel) {
            0 -> outOfStock
            else -> outOfStock || !received
        }
    }

    fun getStatusText(): String {
        // Out-of-stock rows show that the refund was made; every other row is shown as in
        // after-sale.
        return if (outOfStock) "平台缺货已退款" else "售后中"
    }

    fun getRedundancyInfo(): String {
        // Rows without redundancy data show an empty string.
        return redundancy?.info ?: ""
    }

    fun getSizeQuantityText(): String {
        // Example: sizeInfo "M" and quantity 2 give "MX2".
        return "${this.sizeInfo}X$quantity"
    }

    fun isAfterSaleAllowed(): Boolean {
        return afterSaleAllowed
    }

    fun isReturnable(): Boolean {
        return returnable
    }

    fun isReceived(): Boolean {
        return received
    }

    fun isPaid(): Boolean {
        return paid
    }
}
