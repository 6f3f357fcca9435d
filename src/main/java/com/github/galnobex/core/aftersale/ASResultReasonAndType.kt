/*
 * Presents an after-sale application's reason, refund type, remark and photos as display strings.
 * It can be built from raw values or from an AfterSaleResultEntity.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.utils.kt.na

class ASResultReasonAndType(
    private val applyId: String,
    private val reason: DialogCheckBoxItemDTO?,
    private val asType: Int,
    private val picList: List<String>,
    private val applyRemark: String?
) {

    constructor(entity: AfterSaleResultEntity) : this(
        entity.orderId(),
        DialogCheckBoxItemDTO(
            when (entity.asReason()) {
                // Reason codes 0 to 5 map to fixed labels. Any other code gets an empty label but
                // keeps its numeric code.
                0 -> "我不想要了"
                1 -> "商品漏发"
                2 -> "质量问题"
                3 -> "发错款号"
                4 -> "发错颜色"
                5 -> "发错尺码"
                else -> ""
            },
            entity.asReason()
        ),
        entity.asType(),
        entity.orderImages(),
        entity.applyRemark
    )

    fun getApplyRemark(): String? = applyRemark
    /**
     * Type 6 reads as refund only, and every other type reads as return and refund.
     */
    fun getRefundType(): String = if (asType == 6) "仅退款" else "退货退款"
    fun getReasonText(): String = reason?.reasonName ?: "请选择原因"
    fun getApplyRemarkText(): String = applyRemark ?: applyRemark.na()
    /**
     * Returns null once i reaches the list size. For example, with two pictures getPic(2) returns
     * null.
     */
    fun getPic(i: Int): String? = if (hasPic(i)) picList[i] else null
    fun hasPic(i: Int): Boolean = picList.size > i
}
