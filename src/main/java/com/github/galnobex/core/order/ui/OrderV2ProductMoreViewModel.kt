/*
 * "More" row whose data is the click listener itself; it inflates its layout and hands every click
 * to that listener.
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

class OrderV2ProductMoreViewModel(data: View.OnClickListener) : BaseViewModel<View.OnClickListener>(data) {
    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_v2_product_more_item, parent, false))
    }

    override fun onItemClick(view: View?, position: Int) {
        // Unlike the product row, the view is passed on even when null.
        data.onClick(view)
    }
}
