/*
 * A list row for an order's amount details. It inflates the amount-info layout into a BaseHolder
 * and overrides only view creation, so binding stays with the inherited BaseViewModel code.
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

class OrderAmountInfoItemViewModel(data: OrderItemDTO) : BaseViewModel<OrderItemDTO>(data) {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_detail_amount_info, parent, false))
    }
}
