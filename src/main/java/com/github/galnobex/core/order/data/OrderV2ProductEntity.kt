/*
 * Models one item inside a brand order, turning nullable Gson fields into non-null values through
 * orDefault, orZero or a 0 fallback. Status checks compare raw integer flags with fixed codes, and
 * a null flag always reads as false.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.orDefault
import com.github.galnobex.utils.kt.orZero
import com.google.gson.annotations.SerializedName

/**
 *
 * 品牌下订单
 * 订单详情-品牌-商品
 */
class OrderV2ProductEntity(
        @SerializedName("afterSaleFlag") private val afterSaleStatus: Int?,
        @SerializedName("orderNo3") private val productId: String?,
        @SerializedName("skuId") private val skuId: String?,
        @SerializedName("itemName") private val description: String?,
        @SerializedName("itemCount") private val count: Int?,
        @SerializedName("unitPrice") private val unitPrice: Double?,
        @SerializedName("size") val shipSize: String?,
        @SerializedName("itemMainImageUrl")  private val productUrls: String?,
        @SerializedName("productStatus") private val shipStatus: Int?,
        private val brandName: String?,
        @SerializedName("brandUrl") private val brandLogo: String?
) : BaseEntity() {

    fun productId(): String {
        return productId.orDefault()
    }

    fun shipSize(): String {
        return shipSize.orDefault()
    }

    fun productCount(): Int {
        // A missing count reads as 0, so OrderV2BrandEntity.productCount adds nothing for it.
        return count ?: 0
    }

    fun unitPrice(): Double {
        return unitPrice.orZero()
    }

    fun skuId(): String {
        return skuId.orDefault()
    }

    fun description(): String {
        return description.orDefault()
    }

    fun productImage(): String {
        // The image field holds comma-separated URLs and only the first is returned, e.g. "a,b"
        // gives "a", while a leading comma gives an empty string.
        if (productUrls.isNullOrEmpty()) return ""

        val images = productUrls.split(",")

        return if(images.isEmpty()) "" else images[0]
    }

    // after-sale flag 0: after-sale details are available
    fun isSaleDetailEnable(): Boolean {
        return afterSaleStatus != null && afterSaleStatus == 0
    }


    // product status 3: out of stock
    fun isShipOutOfStock(): Boolean {
        return shipStatus != null && shipStatus == 3
    }

    fun brandName(): String {
        return brandName.orDefault()
    }

    fun brandUrl(): String {
        // Reads the field serialized as brandUrl. OrderV2BrandEntity.eventUrl takes this value
        // from the first product of an order.
        return brandLogo.orDefault()
    }

    // after-sale flag 7: refund entry is shown
    fun isOrderRefundShow():Boolean{
        return afterSaleStatus!=null && afterSaleStatus==7
    }
}
