/*
 * Holds the order being confirmed and gives its orderId as the order number.
 */
package com.github.galnobex.core.order.rral

import com.github.galnobex.core.order.domain.OrderItemDTO

class OrderPayConfirmUIController(val order: OrderItemDTO) {

    fun getOrderNo(): String {
        return order.orderId
    }
}
