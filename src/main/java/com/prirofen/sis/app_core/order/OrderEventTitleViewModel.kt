/*
 * Wraps the order DTO as the list item placed right after the address on the confirm screen,
 * showing it with the ship top layout in a plain BaseHolder.
 */
package com.prirofen.sis.app_core.order

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prirofen.sis.R
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

class OrderEventTitleViewModel(data: SkuOrderItemDTO): BaseViewModel<SkuOrderItemDTO>(data) {


    override fun createViewHolder(context: Context?, viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching, since RecyclerView adds the view itself.
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.recycler_order_confirm_ship_top_item, viewGroup, false))
    }
}
