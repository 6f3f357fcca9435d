/*
 * Shows the pay-method choice row and records the tapped method in the payType of the
 * OrderPayMethodDTO that the view model creates for itself.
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
import com.github.galnobex.core.order.databinding.OcRecyclerItemConfirmOrderPayInfoBinding
import com.github.galnobex.core.order.domain.OrderPayMethodDTO

/**
 * The view model makes its own pay-method object, so payType keeps that object's default until a
 * method is tapped.
 */
class OrderPrepaymentViewModel : BaseViewModel<OrderPayMethodDTO>(OrderPayMethodDTO()) {
    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_confirm_order_pay_info, group, false)
        return BaseHolder(view)
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder, or a binding of another type, leaves the row with no listener and no
        // data.
        holder?.let {

            val binding: ViewDataBinding? = DataBindingUtil.bind(it.itemView)
            if (binding is OcRecyclerItemConfirmOrderPayInfoBinding) {
                binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        if (view != null) {
                            // id_tv_ali_pay sets payType to 1 and id_tv_wx_pay sets it to 2. Taps
                            // on any other id in the row leave payType as it was.
                            when (view.getId()) {
                                R.id.id_tv_ali_pay -> {
                                    data.payType = 1
                                }
                                R.id.id_tv_wx_pay -> {
                                    data.payType = 2
                                }
                            }
                        }
                    }
                })
                bindData(binding, data)
            }
        }
    }
}
