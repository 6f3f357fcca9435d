/*
 * Inflates the single-order product layout as a list row for one OrderContentItemDTO. Only
 * createViewHolder is overridden, so binding the product is left to the base class.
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

class OrderProductItemViewModel(data: OrderContentItemDTO
) : BaseViewModel<OrderContentItemDTO>(data) {

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_detail_sis_single_order, group, false)
        return BaseHolder(view)
    }

}
