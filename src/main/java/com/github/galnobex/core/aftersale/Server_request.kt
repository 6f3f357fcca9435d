package com.github.galnobex.core.aftersale

import com.github.galnobex.protocol.product.ProductBasicDTO

/**
 * Each product starts with a quantity of 1. The ids go along: the request screen submits the
 * productId as the item (threeOrderId) the application is for.
 */
fun ProductBasicDTO.toAfterSaleProductItemDTO(): AfterSaleProductItemDTO {
  return AfterSaleProductItemDTO(
    productPicUrl,
    productName,
    productSizeInfo,
    1,
    unitPrice
  ).also {
    // Missing ids become empty strings, so the copied id fields are never null.
    it.productId = productId ?: ""
    it.skuId = skuId ?: ""
    it.liveId = liveId ?: ""
  }
}
