/*
 * A confirm-order row that lets the user pick a pay type and toggle a switch, writing both choices
 * straight into its OrderConfirmUnitProductDTO. Pay-type clicks only change
 * data.payMethod.payType. The switch also sends the new payable amount out through a local
 * broadcast.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.github.galnobex.core.order.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.util.buildIntent
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcRecyclerItemConfirmOrderInfoBinding
import com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO

class OrderConfirmPrepaymentViewModel(data: OrderConfirmUnitProductDTO) : BaseViewModel<OrderConfirmUnitProductDTO>(data) {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_confirm_order_info, parent, false))
    }

    /**
     * Sets the pay method's type, as the clicks below do.
     */
    fun selectPayType(payType: Int) {
        data.payMethod.payType = payType
    }

    override fun bindView(context: Context?, vh: RecyclerView.ViewHolder?, layout: Int) {
        if (vh == null) {
            return
        }
        val view = vh.itemView
        // Nothing is wired if the view's binding is not this row's layout type.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view) as? OcRecyclerItemConfirmOrderInfoBinding
        binding?.let {

            binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    if (v != null) {
                        // id_tv_ali_pay sets payType 1 and id_tv_wx_pay sets 2; ids other than
                        // these and the switch do nothing.
                        when (v.id) {
                            R.id.id_tv_ali_pay -> {
                                data.payMethod.payType = 1
                            }
                            R.id.id_tv_wx_pay -> {
                                data.payMethod.payType = 2
                            }
                            R.id.id_btn_switch_user_gold -> {
                                // isSelected is written first so getPayableAmount below is read
                                // after the switch change; the cast assumes the clicked view is a
                                // Switch.
                                data.isSelected = (v as Switch).isChecked
                                // The local broadcast stays inside this app's process and carries
                                // the amount as a string under price.
                                LocalBroadcastManager.getInstance(v.context).sendBroadcast(
                                        buildIntent(Intent(), "KEY_EVENT_ORDER_PRICE_UPDATE", "price" to data.getPayableAmount().toString()))
                            }
                        }
                    }
                }

            })

            // Runs after setVariable, so both the listener and the data are set on the binding for
            // this row.
            bindData(binding, data)
        }
    }
}
