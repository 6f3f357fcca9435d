/*
 * A recycler row showing a brand title: createViewHolder inflates the brand-title layout, and
 * bindView attaches data binding to that view and fills it with the image URL, the hidden flag and
 * the title string. The row holds no state beyond the three constructor values.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcRecyclerItemBrandTitleBinding

class OrderProductTitleViewMode @JvmOverloads constructor(
        private val imageUrl: String,
        data: String,
        private val selected: Boolean = false
) : BaseViewModel<String>(data) {

    override fun createViewHolder(context: Context?, group: ViewGroup?, position: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context)
                .inflate(R.layout.oc_recycler_item_brand_title, group, false))
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder == null) return
        val itemView = holder.itemView
        // The binding is cast safely, so a view whose binding is not the brand-title binding gets
        // nothing set and no error.
        val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)
        (binding as? OcRecyclerItemBrandTitleBinding)?.apply {
            setImageUrl(this@OrderProductTitleViewMode.imageUrl)
            // The selected constructor flag is passed as the layout's hidden value, so selected
            // rows bind hidden as true.
            setHidden(this@OrderProductTitleViewMode.selected)
            bindData(this, data)
        }

    }
}
