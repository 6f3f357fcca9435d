/*
 * Carries an after-sale request's type, function and reason codes, pictures, optional remark and
 * product id. It is open so that order-based requests can extend it.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.core.aftersale.enums.EAfterSaleFunctionType
import com.github.galnobex.core.aftersale.enums.EAfterSaleReasonType

open class SaleRequestDTO(val requestType: Int,
                                @EAfterSaleFunctionType val functionType: Int,
                               @EAfterSaleReasonType val reasonType: Int,
                                val picList: List<String>,
                                val remark: String?, val productId: String)
