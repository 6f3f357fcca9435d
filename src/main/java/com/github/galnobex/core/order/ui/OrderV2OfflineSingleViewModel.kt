/*
 * Single-product row of an offline order that only supplies its layout, inflated without attaching
 * it to parent so the RecyclerView can add the view itself.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.domain.OrderContentItemDTO

class OrderV2OfflineSingleViewModel(data: OrderContentItemDTO) : BaseViewModel<OrderContentItemDTO>(data) {
    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_v2_product_single_item, parent, false))
    }
}
