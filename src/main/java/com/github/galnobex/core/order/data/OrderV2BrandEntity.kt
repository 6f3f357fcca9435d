/*
 * Wraps one brand-level order parsed by Gson from a detail response. Each getter turns a nullable
 * JSON field into a non-null value: strings fall back through orDefault, amounts through orZero,
 * and the product list falls back to an empty list. Timestamps arrive in milliseconds and are
 * divided by 1000 before they are formatted or returned. Brand name and logo come from the first
 * product, and the item count is summed over all products. After-sale windows are checked against
 * the current clock on every call, so those results change over time instead of being fixed at
 * parse time.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.core.order.domain.EOrderPayType
import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.protocol.order.EOrderStatus
import com.github.galnobex.utils.DateUtils
import com.github.galnobex.utils.kt.orDefault
import com.github.galnobex.utils.kt.orZero
import com.google.gson.annotations.SerializedName

/**
 *
 * 品牌订单
 */
class OrderV2BrandEntity constructor(
        @SerializedName("orderNo2")private val id: String?,
        @SerializedName("orderTime") private val orderTimestamp: Long?,
        @SerializedName("paymentExpireTime") private val orderTimeOutTime: Long?,
        @SerializedName("statusValue") @EOrderStatus
        private val status: Int?,
        @SerializedName("orderAmount") private val totalCount: Double?,
        @SerializedName("paymentAmount") private val payCount: Double?,
        @SerializedName("itemTotalAmount") private val productsAmountCount: Double?,
        @SerializedName("paymentTime") private val orderPayTime: Long?,
        @SerializedName("zhifuzhuangtai") @EOrderPayType
        private val orderPayStatus: Int?,
        @SerializedName("sourceType") private val orderChannel: String?,
        @SerializedName("logisticsFee")private val feeCount: Double?,
        @SerializedName("activityId") private val liveId: String?,
        private val orderSettlementType: Int?,
        @SerializedName("receiver") val addressInfo: OrderV2AddressEntity?,
        private val as_deadline: Long?,
        private val as_no_reason_deadline: Long?,
        @SerializedName("order3List") private val productList: List<OrderV2ProductEntity>?
) : BaseEntity() {

    fun id(): String {
        return id.orDefault()
    }

    fun orderTimeStr(): String {
        // A null order time yields an empty string. Otherwise the millisecond value is truncated
        // to whole seconds before formatting, e.g. 5500 becomes 5.
        return if (orderTimestamp == null) {
            ""
        } else DateUtils.formatDateTimeFromSeconds((orderTimestamp / 1000).toInt())
    }

    fun orderTimeStamp(): Long {
        // Returns seconds, not milliseconds, and 0 when the field is missing, so callers cannot
        // tell a missing time from the epoch.
        return if (orderTimestamp != null) {
            orderTimestamp / 1000
        } else 0
    }

    fun orderTimeOutTime(): Long {
        // Payment deadline in seconds, or 0 when absent, using the same millisecond-to-second
        // division as orderTimeStamp.
        return if (orderTimeOutTime != null) {
            orderTimeOutTime / 1000
        } else 0
    }

    @EOrderStatus
    fun status(): Int {
        return status.orDefault()
    }

    @EOrderPayType
    fun orderPayStatus(): Int {
        return orderPayStatus.orDefault()
    }

    // order status 0 together with pay status 2 means the payment is in progress
    fun checkoutIsPaying(): Boolean {
        return status() == 0 && orderPayStatus() == 2
    }

    fun productList(): List<OrderV2ProductEntity> {
        return productList ?: emptyList()
    }

    fun eventName(): String {
        // Brand name is taken from the first product only. An order with no products, or a null
        // list, gives an empty string.
        return if (productList().isEmpty()) {
            ""
        } else productList()[0].brandName()
    }

    fun eventUrl(): String {
        // Logo URL also comes from the first product's brandUrl. An empty product list gives an
        // empty string.
        return if (productList().isEmpty()) {
            ""
        } else productList()[0].brandUrl()
    }

    fun feeCount(): Double {
        return feeCount.orZero()
    }

    fun totalCount(): Double {
        return totalCount.orZero()
    }

    fun productsAmountCount(): Double {
        return productsAmountCount.orZero()
    }

    fun paymentCount(): Double {
        return payCount.orZero()
    }

    fun liveId(): String {
        return liveId.orDefault()
    }

    fun orderPayTimestamp(): String {
        return if (orderPayTime == null) {
            ""
        } else DateUtils.formatDateTimeFromSeconds((orderPayTime / 1000).toInt())

    }

    fun orderChannel(): String {
        // The order of branches matters: null is tested first, so contains is never called on
        // null. The H5 test is a case-sensitive substring match, so any source containing H5 gets
        // the second label, and every other non-null source gets the last one.
        return when {
            orderChannel == null -> "未知来源"
            orderChannel.contains("H5") -> "微信(H5)"
            else -> "示例商城"
        }
    }

    /**
     * Raw source value, unlike orderChannel, which maps it to a display label. Null is passed
     * through unchanged.
     */
    fun orderChannelOriginStr():String?{
        return orderChannel
    }

    fun orderSettlementType(): String {
        return "线上支付"
    }

    fun productCount(): Int {
        // Sums item counts across products, and a missing list or count contributes 0, e.g. counts
        // 2 and 3 give 5.
        var count = 0
        for (productEntity in productList()) {
            count += productEntity.productCount()
        }
        return count
    }

    fun checkNoReasonASEnable(): Boolean {
        // The deadline is compared with the current epoch time in milliseconds. The window is open
        // only strictly before it, so at the exact deadline this is false, and a missing deadline
        // means no window.
        return as_no_reason_deadline != null && System.currentTimeMillis() < as_no_reason_deadline
    }

    fun checkASTimeOut(): Boolean {
        // True once the after-sale deadline has passed; false while it is still ahead or when the
        // deadline is absent.
        return as_deadline != null && System.currentTimeMillis() >= as_deadline
    }

    fun isOfflineOrder():Boolean{
       // Exact, case-sensitive equality with the raw source value. A null source is never treated
       // as offline.
       return orderChannel == "pelmelixStore"
    }
}
