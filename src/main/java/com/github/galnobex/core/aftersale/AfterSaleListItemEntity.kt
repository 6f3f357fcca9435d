/*
 * Gson entity for one after-sale list row, with JSON keys mapped to local names by SerializedName.
 * Any field may arrive null, so each accessor substitutes a fallback: safeString for strings, 0
 * for status and 0.0 for price.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.safeString
import com.google.gson.annotations.SerializedName

/**
 * 售后列表
 */
class AfterSaleListItemEntity(
        @SerializedName("threeOrderId") private val productId: String?,
        @SerializedName("proofImageUrl") private val productPics: String?,
        @SerializedName("merName") private val productName: String?,
        @SerializedName("merDesc") private val productDesc: String?,
        @SerializedName("merStyleNo") private val sectionNo: String?,
        @SerializedName("size") private val sizeInfo: String?,
        private val price: Double?,
        @SerializedName("id") private val orderId: String?,
        @SerializedName("serviceNumber") private val serviceNum: String?,
        private val status: Int?,
        @SerializedName("createdTime") private val createTime: String?
) : BaseEntity() {
    /**
     * Splits the comma-separated picture string; for example, "a.jpg,b.jpg" gives two entries and
     * null gives an empty list.
     */
    private fun productPics() = productPics?.split(",") ?: emptyList()

    /**
     * Takes the first picture, or an empty string when there is none; the string is split again on
     * each call.
     */
    fun productMainPic() = if (productPics().isEmpty()) "" else productPics()[0]

    fun productId() = productId ?: safeString(productId)

    fun productName() = productName ?: safeString(productName)

    fun productDesc() = productDesc ?: safeString(productDesc)

    fun sectionNo() = sectionNo ?: safeString(sectionNo)

    fun sizeInfo() = sizeInfo ?: safeString(sizeInfo)

    private fun price() = price ?: 0.0

    fun priceStr() = price().toString()

    fun orderId() = orderId ?: safeString(orderId)

    fun serviceNumber() = serviceNum ?: safeString(serviceNum)

    fun status() = status ?: 0

    fun createTime() = createTime ?: safeString(createTime)

}
