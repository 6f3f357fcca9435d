/*
 * Base payment-info response type, carrying a raw payInfo string for either channel.
 */
package com.github.galnobex.core.order.pay

open class OrderInfoEntity {
    var payInfo: String? = null
}
