package com.github.galnobex.core.aftersale

import com.github.galnobex.protocol.product.ProductBasicDTO

/**
 * Each product starts with a quantity of 1.
 */
fun ProductBasicDTO.toAfterSaleProductItemDTO(): AfterSaleProductItemDTO {
  return AfterSaleProductItemDTO(
    productPicUrl,
    productName,
    productSizeInfo,
    1,
    unitPrice
  )
}
