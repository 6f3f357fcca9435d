/*
 * Builds the "more" row of the order detail list from a string and passes taps on it to a consumer
 * supplied by the caller, along with the row's adapter position.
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
import io.reactivex.functions.Consumer

class OrderDetailItemMoreViewModel(
        data: String,
        private val onMoreClick: Consumer<Int>
) : BaseViewModel<String>(data) {
    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_more, group, false)
        return BaseHolder(view)
    }

    /**
     * No view state changes here. Only the position goes to onMoreClick, so any reaction to the
     * tap belongs to whoever built this row.
     */
    override fun onItemClick(view: View?, position: Int) {
        onMoreClick.accept(position)
    }
}
