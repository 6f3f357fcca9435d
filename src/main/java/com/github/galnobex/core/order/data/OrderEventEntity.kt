/*
 * Gson-mapped summary of one order: ids, times, status codes, amounts, payment method, channel and
 * its product lines, each read from the key in its SerializedName. Accessors turn nullable fields
 * into non-null values, using the stored value when present and otherwise the matching safe
 * helper, or an empty list for products. A few go further: checkoutIsPaying combines two status
 * codes, and orderSettlementType and orderChannel map raw values to fixed display labels.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.core.order.domain.EOrderPayType
import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.protocol.order.EOrderStatus
import com.github.galnobex.utils.kt.safeDouble
import com.github.galnobex.utils.kt.safeInt
import com.github.galnobex.utils.kt.safeLong
import com.github.galnobex.utils.kt.safeString
import com.google.gson.annotations.SerializedName

class OrderEventEntity(
    @SerializedName("dingdanid") private val id: String?,
    @SerializedName("dingdanshijian") private val orderTime: String?,
    @SerializedName("overtimeshuzi") private val orderTimestamp: Long?,
    @SerializedName("dingdanzhuangtai")
    @EOrderStatus
    private val status: Int?,
    @SerializedName("pinpai")
    private val eventName: String?,
    @SerializedName("pinpaiurl")
    private val eventUrl: String?,
    @SerializedName("products")
    private val productList: List<OrderShipEntity>?,
    @SerializedName("shangpinjianshu") private val productCount: Int?,
    @SerializedName("yunfeijine") private val feeCount: Double?,
    @SerializedName("zongjine") private val totalCount: Double?,
    @SerializedName("shangpinjine") private val productsAmountCount: Double?,
    @SerializedName("bonusTotalAmount") private val totalBonusAmount: Double?,
    @SerializedName("jiesuanfangshi") private val orderSettlementType: Int?,
    @SerializedName("jiesuanshijian") private val orderPayTime: String?,
    @SerializedName("zhifuzhuangtai") @EOrderPayType private val orderPayStatus: Int?,
    private val orderChannel: String?
) : BaseEntity() {
    fun id(): String {
        return id ?: safeString(id)
    }

    fun orderTime(): String {
        return orderTime ?: safeString(orderTime)
    }

    fun status(): Int {
        return status ?: safeInt(status)
    }

    fun orderPayStatus(): Int {
        return orderPayStatus ?: safeInt(orderPayStatus)
    }

    /**
     * True only when status() is 0 and orderPayStatus() is 2. A null field goes through safeInt
     * first, so the result then depends on what that helper gives for null.
     */
    fun checkoutIsPaying(): Boolean {
        return status() == 0 && orderPayStatus() == 2
    }

    fun eventName(): String {
        return eventName ?: safeString(eventName)
    }

    fun eventUrl(): String {
        return eventUrl ?: safeString(eventUrl)
    }

    fun productList(): List<OrderShipEntity> {
        return productList ?: emptyList()
    }

    fun productCount(): Int {
        return productCount ?: safeInt(productCount)
    }

    /**
     * The amount getters call safeDouble directly instead of the elvis pattern used by the other
     * accessors.
     */
    fun feeCount(): Double {
        return safeDouble(feeCount)
    }

    fun totalCount(): Double {
        return safeDouble(totalCount)
    }

    fun productsAmountCount(): Double {
        return safeDouble(productsAmountCount)
    }

    /**
     * Returns Double.toString, so 12.5 gives "12.5" and 3.0 gives "3.0"; no money formatting is
     * applied.
     */
    fun totalBonusAmount(): String {
        return safeDouble(totalBonusAmount).toString()
    }

    fun timestamp(): Long {
        return orderTimestamp ?: safeLong(orderTimestamp)
    }

    /**
     * Code 3 and any unlisted code fall to the same label as null; codes 1, 2, 4 and 5 each have
     * their own label.
     */
    fun orderSettlementType(): String = when (orderSettlementType) {
        null -> "未知支付渠道"
        1 -> "支付宝支付"
        2 -> "微信支付"
        4 -> "余额支付"
        5 -> "微信(H5)"
        else -> "未知支付渠道"
    }


    /**
     * Checked in order: null gives one label. Any value containing "H5" (case-sensitive) gets the
     * label used for settlement code 5. Every other string, an empty one included, gets a third
     * label.
     */
    fun orderChannel(): String = when {
        orderChannel == null -> "未知来源"
        orderChannel.contains("H5") -> "微信(H5)"
        else -> "示例商城"
    }

    fun orderChannelOriginStr() = orderChannel

    fun orderPayTime() = orderPayTime ?: safeString(orderPayTime)

}
