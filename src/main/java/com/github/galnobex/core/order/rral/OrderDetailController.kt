/*
 * Wraps an order item for data binding, with a bindable visibility flag.
 */
package com.github.galnobex.core.order.rral

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.core.order.domain.OrderItemDTO

class OrderDetailController(data: OrderItemDTO) : BaseObservable() {

    var item: OrderItemDTO = data

    val label: String = ""

    @get:Bindable
    var isVisible = true

    fun canCancel() : Boolean  {
        // Status -1 is excluded on its own; a cancelable order with status 2 passes, and one with
        // status 3 fails.
        return item.isCancelable && item.status <= 2 && item.status != -1
    }
}
