/*
 * Placeholder list item used by the address list when it is empty or fails to load; it inflates a
 * fixed layout into a plain BaseHolder.
 */
package com.github.galnobex.address.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.address.R
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

/**
 * The string passed to BaseViewModel is never read by createViewHolder, so the layout's content
 * comes only from the XML.
 */
class AddressDefaultEmptyViewModel: BaseViewModel<String>("请添加收货地址") {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return BaseHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.ad_recycler_item_address_default_empty,
                        parent,
                        false
                )
        )
    }

}
