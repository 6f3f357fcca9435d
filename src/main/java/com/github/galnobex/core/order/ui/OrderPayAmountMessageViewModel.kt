/*
 * Inflates the pay-amount message layout as a list row for one order. Only createViewHolder is
 * overridden, so the OrderItemDTO passed in reaches the view only through whatever the base class
 * binds.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.domain.OrderItemDTO

class OrderPayAmountMessageViewModel(
        data: OrderItemDTO
) : BaseViewModel<OrderItemDTO>(data) {

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_amount_message_info, group, false)
        return BaseHolder(view)
    }
}
