/*
 * Alipay payment response, mapping the JSON "payinfo" field to a string.
 */
package com.github.galnobex.core.order.pay

import com.google.gson.annotations.SerializedName

class OrderPayALiInfoEntity : OrderInfoEntity() {
    @SerializedName("payinfo")
    var aliPayInfo: String? = null
}
