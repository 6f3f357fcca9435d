/*
 * Immutable holder of product, style, SKU, live and order identifiers, all non-null strings.
 */
package com.github.galnobex.core.order.domain

class ProductRedundancyDTO(
        val productId: String,
        val productStyle: String,
        val productStyleNo: String,
        val orderId: String, // 交易单号
        val skuId : String,
        val liveId: String,
        val info: String // 分组用的主商品id
)
