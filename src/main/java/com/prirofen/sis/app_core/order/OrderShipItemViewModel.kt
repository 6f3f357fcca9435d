/*
 * Backs one row of an order confirmation list by inflating the row layout, binding the SKU order
 * item and letting the plus and minus buttons change its quantity. createViewHolder returns a
 * plain holder, and each bindView call attaches the data binding, click listener and
 * struck-through price. Quantity changes mutate the shared data object. The consumer given to the
 * constructor hears about a change only when the item's increase or decrease call returns true.
 */
package com.prirofen.sis.app_core.order

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.sis.R
import com.prirofen.sis.databinding.RecyclerOrderConfirmShipItemBinding
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import io.reactivex.functions.Consumer

class OrderShipItemViewModel(data: SkuOrderItemDTO, private val productCountUpdate: Consumer<Int>) :
    BaseViewModel<SkuOrderItemDTO>(data) {


    override fun createViewHolder(context: Context?, viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.recycler_order_confirm_ship_item, viewGroup, false)
        return BaseHolder(itemView)
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, viewType: Int) {
        if (holder == null) {
            return
        }
        with(holder.itemView) {
            // If the row's binding is not a RecyclerOrderConfirmShipItemBinding, bindView returns
            // without binding anything.
            val binding = DataBindingUtil.bind<ViewDataBinding>(this) as? RecyclerOrderConfirmShipItemBinding ?: return
            binding.setVariable(BR.listener, object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    v?.let {
                        if (it.id == R.id.id_btn_product_div) {
                            // A false result from decreaseQuantity sends nothing to the consumer;
                            // a true result sends the new quantity.
                            if (data.decreaseQuantity()) {
                                productCountUpdate.accept(data.quantity)
                            }
                        } else if (it.id == R.id.id_btn_product_plus) {
                            if (data.increaseQuantity()) {
                                productCountUpdate.accept(data.quantity)
                            }
                        }
                    }
                }
            })
            // OR-ing the flag keeps any paint flags already set while adding the strike-through to
            // the original price.
            binding.idTxOriginPrice.paintFlags = binding.idTxOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            bindData(binding, data)
        }


    }

}
