/*
 * WeChat payment response, mapping JSON "payinfo" to a key-value map.
 */
package com.github.galnobex.core.order.pay

import com.google.gson.annotations.SerializedName

class OrderPayWXInfoEntity : OrderInfoEntity() {
    @SerializedName("payinfo")
    var wxPayInfo: Map<String, Any?>? = null
}
