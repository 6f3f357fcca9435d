/*
 * A list row showing an order's fixed-product block. When bound, it wires a click listener that
 * starts an after-sale request and binds the OrderFixContentItemDTO to the layout.
 * OrderPayConfirmActivity builds this row from the order's product list.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.core.order.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailSisFixOrdersBinding
import com.github.galnobex.core.order.domain.OrderFixContentItemDTO
import com.github.galnobex.protocol.aftersale.ISISAfterSaleProtocol
import com.github.galnobex.router_service.RouterManager

class OrderDetailFixProductItemViewModel(data: OrderFixContentItemDTO) : BaseViewModel<OrderFixContentItemDTO>(data) {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_detail_sis_fix_orders, parent, false))
    }

    override fun bindView(context: Context?, vh: RecyclerView.ViewHolder?, layout: Int) {
        if ( vh == null ) {
            return
        }
        val view = vh.itemView
        // The as? cast gives null for a view bound to another layout, and then nothing is wired.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view) as? OcRecyclerItemOrderDetailSisFixOrdersBinding
        binding?.let {
            binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Only the after-sale button reacts; other views sharing clickListener are
                    // ignored.
                    if (v != null && v.id == R.id.id_btn_request_after_sale) {
                        // The service is looked up from RouterManager under "after_sale" on each
                        // click rather than kept.
                        val sisAfterSaleProtocol: ISISAfterSaleProtocol = RouterManager.getInstance().getService("after_sale"
                                , ISISAfterSaleProtocol::class.java)

                        // Request code 1543 tags the result from the after-sale screen;
                        // the request comes from this row's data.
                        sisAfterSaleProtocol.applySISAfterSale(v.context, 1543, data.toAfterSaleRequest())
                    }
                }

            })

            // Data is bound after the listener, so both are set on the binding for this row.
            bindData(binding, data)
        }
    }
}
