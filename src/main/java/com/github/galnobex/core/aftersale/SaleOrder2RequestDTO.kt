/*
 * A request tied to one order line. It keeps its own order, SKU and live ids, and always passes an
 * empty productId to the parent.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.core.aftersale.enums.EAfterSaleFunctionType
import com.github.galnobex.core.aftersale.enums.EAfterSaleReasonType

class SaleOrder2RequestDTO(requestType: Int,
                           @EAfterSaleFunctionType functionType: Int,
                           @EAfterSaleReasonType reasonType: Int,
                           picList: List<String>,
                           remark: String?,
                           val orderId: String,val skuId: String,val liveId: String)
    :SaleRequestDTO(requestType,functionType,reasonType,picList,remark,"")
