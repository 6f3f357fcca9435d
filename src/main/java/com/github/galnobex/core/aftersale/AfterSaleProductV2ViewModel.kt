/*
 * Recycler item for a product whose after-sale count the user changes with minus and plus buttons.
 * bindView binds the recycled item view and repositions the style info text according to the
 * data's alignment flag. It then installs a click listener that changes the count and reports the
 * new value through the Consumer given at construction, and finally binds the data.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.constraint.ConstraintSet
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.aftersale.databinding.AsLayoutAfterSaleVariableProductItemBinding
import io.reactivex.functions.Consumer

class AfterSaleProductV2ViewModel(
        data: AfterSaleDefaultProductDTO,
        private val onProductCountChange: Consumer<Int>)
    : BaseViewModel<AfterSaleDefaultProductDTO>(data) {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context)
                .inflate(R.layout.as_layout_after_sale_variable_product_item, parent, false))
    }

    override fun bindView(ctx: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder == null) {
            return
        }

        holder.itemView.run {
            // A view that does not bind to this layout's binding class ends the binding quietly,
            // through the return from run.
            val binding = DataBindingUtil.bind(this) as? AsLayoutAfterSaleVariableProductItemBinding
                    ?: return@run

            // Clones the layout's current constraints, so applying them back changes only the
            // style info anchors added below.
            ConstraintSet().run {
                clone(binding.constraintLayout)
                // When the flag is true, the style info is pinned to the parent's bottom-end
                // corner; otherwise it sits directly above the price, start-aligned with it.
                if (data.alignStyleInfoToParent()) {
                    connect(R.id.id_tv_product_style_info, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(R.id.id_tv_product_style_info, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                } else {
                    connect(R.id.id_tv_product_style_info, ConstraintSet.BOTTOM, R.id.id_tv_product_price, ConstraintSet.TOP)
                    connect(R.id.id_tv_product_style_info, ConstraintSet.START, R.id.id_tv_product_price, ConstraintSet.START)
                }
                applyTo(binding.constraintLayout)
            }

            binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // A click with a null view is ignored.
                    when (v?.id ?: return) {
                        R.id.id_btn_product_div -> {
                            data.decrement()
                            // The count is read after the change, so the Consumer receives the
                            // updated value.
                            onProductCountChange.accept(data.count)
                        }

                        R.id.id_btn_product_plus -> {
                            data.increment()
                            onProductCountChange.accept(data.count)
                        }
                    }
                }
            })

            bindData(binding, data)
        }
    }



}
