/*
 * Converts a product entity into an order line item.
 */
package com.prirofen.sis.app_core.cart

import com.prirofen.sis.app_core.home.entity.ProductEntity
import com.prirofen.sis.app_core.order.SkuOrderItemDTO
import com.github.galnobex.utils.kt.roundTo2DecimalDouble

fun toSkuOrderItem(entity: ProductEntity): SkuOrderItemDTO {
    // Null text fields become "". Prices arrive as integer hundredths and are divided by 100 and
    // rounded, so 1999 becomes 19.99.
    return SkuOrderItemDTO(
        entity.brandName ?: "",
        entity.brandLogo ?: "",
        entity.productMainPic ?: "",
        entity.productRemark ?: "",
        entity.specImgUrl ?: "",
        "断码价",
        entity.unitPriceInt.div(100.0).roundTo2DecimalDouble(),
        entity.originalPriceInt.div(100.0).roundTo2DecimalDouble(),
        entity.membersStandBy,
        entity.productStock
    ).apply {
        // Each converted item starts unselected.
        setSelected(false)
    }

}
