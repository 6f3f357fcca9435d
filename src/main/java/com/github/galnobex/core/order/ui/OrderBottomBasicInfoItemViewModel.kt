/*
 * A list row for an order's basic info. When bound, it wires a click listener that copies the
 * order id to the clipboard and then binds the order to the layout.
 */
package com.github.galnobex.core.order.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.github.galnobex.core.order.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailBasicInfoBinding
import com.github.galnobex.core.order.domain.OrderItemDTO

class OrderBottomBasicInfoItemViewModel(data: OrderItemDTO) : BaseViewModel<OrderItemDTO>(data) {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_detail_basic_info, parent, false))
    }

    override fun bindView(context: Context?, vh: RecyclerView.ViewHolder?, layout: Int) {
        // With no order there is nothing to show or copy, so the row is left unbound.
        if (data == null) {
            return
        }
        vh?.let {
            var view = vh.itemView
            // The as? cast yields null if the view is bound to another layout, in which case
            // nothing is set.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view) as? OcRecyclerItemOrderDetailBasicInfoBinding
            binding?.let {
                // The listener does not check the view id, so every view wired to clickListener
                // copies the id.
                binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        if (v != null) {
                            val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Copied as plain text with an empty label, then confirmed with a
                            // short toast naming the id.
                            val clip = ClipData.newPlainText("", data.orderId)
                            clipboard.setPrimaryClip(clip)
                            ToastCompat.makeText(v.context, "已经将订单号${data.orderId}，复制到剪切板", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
                bindData(binding, data)
            }
        }
    }
}
