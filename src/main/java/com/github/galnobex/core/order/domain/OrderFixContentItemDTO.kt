/*
 * Holds one order-page line for a SKU, possibly merged from several order items, and exposes
 * display strings plus an after-sale request built from it. Quantities are summed over all items,
 * while picture, title, price text, size and order ids come only from the first item. The
 * secondary constructor is the one that fills the list; the primary one leaves it empty, so every
 * getter yields an empty string.
 */
package com.github.galnobex.core.order.domain

import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO

/**
 * 订单页Item，传递用的Entity
 */
class OrderFixContentItemDTO(private val skuId: String, val selected: Boolean, val gift: Boolean) {

    /**
     * Owned by this object and filled only once by the secondary constructor; nothing removes
     * entries afterwards.
     */
    private val items = mutableListOf<OrderContentItemDTO>()

    constructor(skuId: String, items: List<OrderContentItemDTO>, selected: Boolean, gift: Boolean) : this(skuId, selected, gift) {
        this.items.addAll(items)
    }

    /**
     * These getters read items[0] unless the total is negative or there are no items, in which
     * case they give an empty string.
     */
    val productPicUrl: String
        get() = if (isCountNegative || gift) "" else items[0].image

    /**
     * An empty list is covered by isCountNegative, so items[0] is only read when at least one item
     * exists.
     */
    val productName: String
        get() = if (isCountNegative) "" else items[0].title

    val unitPrice: String
        get() = if (isCountNegative) "" else items[0].refundText

    /**
     * With sizeInfo "XL" and item quantities 2 and 3 this gives "XL * 5".
     */
    val sizeInfoText: String
        get() = if (isCountNegative) "" else items[0].sizeInfo + " * " + totalCount

    private val totalCount: Int
        get() {
            // Sums quantity over every item, so quantities 2 and 3 give 5 and an empty list gives
            // 0; the filter result is discarded and only serves to visit each item.
            var count = 0
            items
                .filter {
                    count += it.quantity
                    true
                }

            return count
        }

    private val isCountNegative
        get() = totalCount < 0 || items.isEmpty()

    /**
     * 转化成 售后申请
     */
    fun toAfterSaleRequest(): SISAfterSaleRequestDTO {
        // The constructor's placeholder values are overwritten or kept below; with no items only
        // skuId and count are set and the rest keep these defaults.
        val afterDTO = SISAfterSaleRequestDTO("", totalCount, false, 0.0)
        afterDTO.skuId = skuId
        afterDTO.count = totalCount
        // Item-level fields come from the first item only; if its redundancy is null, liveId and
        // productId are left as the constructor set them.
        items.getOrNull(0)?.let {
            afterDTO.orderId = it.orderId
            afterDTO.unitePriceDouble = it.refundAmount
            afterDTO.unitPrice = it.refundText
            afterDTO.productName = it.title
            afterDTO.productPicUrl = it.image
            afterDTO.productSizeInfo = it.sizeInfo
            it.redundancy?.let { redundancy ->
                afterDTO.liveId = redundancy.liveId
                afterDTO.productId = redundancy.productId
            }
        }

        return afterDTO
    }
}
