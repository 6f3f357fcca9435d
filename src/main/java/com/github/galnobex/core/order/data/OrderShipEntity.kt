/*
 * Gson-mapped product line of an order, with size, price, bonus, image urls, style fields and
 * status codes. String getters return the stored value or safeString on null, and price getters go
 * through safeDouble. A few getters derive values: the first image url, plus flags for after-sale
 * and stock state.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.safeDouble
import com.github.galnobex.utils.kt.safeString
import com.google.gson.annotations.SerializedName

class OrderShipEntity(
    @SerializedName("id")
    val productId: String?,
    @SerializedName("chima")
    val shipSize: String?,
    @SerializedName("cxiaoshoujia")
    private val unitPrice: Double?,
    private val bonusAmount: Double?,
    @SerializedName("miaoshu")
    val description: String?,
    @SerializedName("dingdanid")
    val liveId: String?,
    @SerializedName("sku")
    val skuId: String?,
    @SerializedName("tupianurl")
    private val productUrls: String?,
    @SerializedName("mingcheng")
    private val productStyle: String?,
    @SerializedName("kuanhao")
    private val productStyleNo: String?,
    @SerializedName("aftersalestatu") private val afterSaleStatus: Int,
    @SerializedName("shangpinzhuangtai") private val shipStatus: Int?
) : BaseEntity() {
    fun productId(): String {
        return productId ?: safeString(productId)
    }

    fun shipSize(): String {
        return shipSize ?: safeString(shipSize)
    }

    /**
     * Same value as unitPrice(); no quantity is applied.
     */
    fun shipAmount(): Double {
        return this.unitPrice()
    }

    fun unitPrice(): Double {
        return safeDouble(unitPrice)
    }

    fun bonusAmount(): Double {
        return safeDouble(bonusAmount)
    }

    fun liveId(): String {
        return liveId ?: safeString(liveId)
    }

    fun skuId(): String {
        return skuId ?: safeString(skuId)
    }

    /**
     * Returns productStyle, which is read from the mingcheng key, not the description field.
     */
    fun description(): String {
        return productStyle()
    }

    fun productStyle(): String {
        return productStyle ?: safeString(productStyle)
    }

    fun productStyleNo(): String {
        return productStyleNo ?: safeString(productStyleNo)
    }

    /**
     * Takes the first entry of a comma-separated list: "a.jpg,b.jpg" gives "a.jpg", while ",b.jpg"
     * gives an empty string. A null or empty field returns an empty string.
     */
    fun productImage(): String {
        val produceUrlStr = productUrls ?: return ""
        if (produceUrlStr.isEmpty()) return ""

        val urlList = produceUrlStr.split(",")

        if (urlList.isEmpty()) return ""

        return urlList[0]
    }

    /**
     * afterSaleStatus is a non-null Int, so it has no fallback; only 0 enables the detail.
     */
    fun isSaleDetailEnable(): Boolean {
        return afterSaleStatus == 0
    }

    fun isShipOutOfStock() = shipStatus == 3
}
