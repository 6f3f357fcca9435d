/*
 * Recycler item that inflates the product item layout and, on bind, sets a white background
 * drawable before binding the product data.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.aftersale.databinding.AsLayoutAfterSaleProductItemBinding

class AfterSaleProductViewModel(data: AfterSaleProductItemDTO)
    : BaseViewModel<AfterSaleProductItemDTO>(data) {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context)
                .inflate(R.layout.as_layout_after_sale_product_item, parent, false))
    }

    override fun bindView(ctx: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder == null) {
            return
        }

        holder.itemView.run {
            // If the item view does not bind to this layout's binding class, the return from run
            // skips the rest of the binding.
            val binding = DataBindingUtil.bind(this) as? AsLayoutAfterSaleProductItemBinding
                    ?: return@run

            // ctx is asserted non-null here, so binding with a null context throws
            // NullPointerException.
            binding.setBackground(ContextCompat.getDrawable(ctx!!, R.drawable.as_shape_bg_white_background))

            bindData(binding, data)
        }
    }

}
