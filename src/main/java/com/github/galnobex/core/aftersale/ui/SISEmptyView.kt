/*
 * Supplies an empty-state row for a RecyclerView list: a BaseViewModel with an empty-string
 * payload whose holder shows the default empty layout.
 */
package com.github.galnobex.core.aftersale.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.aftersale.R

class SISEmptyView : BaseViewModel<String>("") {
    override fun onCreateViewHolder(
        context: Context?,
        group: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false means the inflated view is not attached to group; the RecyclerView
        // attaches it later, while group still supplies the layout params.
        return BaseHolder(
            LayoutInflater.from(context).inflate(
                R.layout.as_recycler_item_default_empty,
                group, false
            )
        )
    }
}
