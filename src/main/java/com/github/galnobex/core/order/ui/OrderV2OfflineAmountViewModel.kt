/*
 * A recycler row for the offline amount of an order detail. Only createViewHolder is overridden
 * here, inflating the offline-amount layout, and this class adds no binding logic of its own.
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

class OrderV2OfflineAmountViewModel(data: OrderItemDTO) :
        BaseViewModel<OrderItemDTO>(data) {
    override fun createViewHolder(context: Context?, group: ViewGroup?, position: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context)
                .inflate(R.layout.oc_recycler_item_order_detail_v2_offline_amount, group, false))
    }
}
