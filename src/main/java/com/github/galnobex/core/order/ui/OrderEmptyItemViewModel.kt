/*
 * Inflates the empty-list layout as a row of its own. Only createViewHolder is overridden, so the
 * string it holds reaches the view only through whatever the base class binds.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.R

class OrderEmptyItemViewModel(
        data: String
) : BaseViewModel<String>(data) {
    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(context)
                .inflate(R.layout.oc_recycler_item_empt_list, group, false)
        return BaseHolder(convertView)
    }
}
