/*
 * Product row of an order that inflates its layout and forwards clicks to an optional consumer
 * given at construction. With a null consumer or a null view, a click does nothing.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.domain.OrderFixContentItemDTO
import io.reactivex.functions.Consumer

class OrderV2ProductItemViewModel(data: OrderFixContentItemDTO, private val clickConsumer: Consumer<View>?) : BaseViewModel<OrderFixContentItemDTO>(data) {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_v2_product_item, parent, false))
    }

    override fun onItemClick(view: View?, position: Int) {
        // A null view is dropped here rather than passed to the consumer.
        view?.let {
            clickConsumer?.accept(it)
        }
    }
}
