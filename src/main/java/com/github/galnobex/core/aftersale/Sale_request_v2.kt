/*
 * Copies a request's picture, name, size, price and count into a default product DTO, passing
 * false before count.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO

fun SISAfterSaleRequestDTO.toAfterSaleDefaultProductDTO(): AfterSaleDefaultProductDTO {
  return AfterSaleDefaultProductDTO(
    productPicUrl,
    productName,
    productSizeInfo,
    unitePriceDouble,
    false,
    count
  )
}
