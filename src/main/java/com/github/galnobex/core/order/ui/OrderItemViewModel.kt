/*
 * Binds one order in the order list: its product images, where the shipment count sits in the
 * layout, and a click listener that either hands button taps to a callback or starts payment.
 * onItemClick opens the detail screen for the order. The layout is adjusted through a
 * ConstraintSet that is cloned from the row's root and applied back to it, so each bind overwrites
 * the constraint left by the previous order shown in a recycled row.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.constraint.ConstraintSet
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
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderItemBinding
import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.core.order.rral.OrderDetailActivity
import com.github.galnobex.utils.DisplayUtils
import io.reactivex.functions.BiConsumer

class OrderItemViewModel(
        data: OrderItemDTO,
        private val cancelCallback: BiConsumer<Int, OrderItemDTO>
) : BaseViewModel<OrderItemDTO>(data) {

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_item, group, false)
        return BaseHolder(view)
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Orders without content get no products or click listener (any left from an earlier
        // order are dropped), but their own texts are bound.
        if (holder != null && data.hasProducts) {
            val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
            if (binding is OcRecyclerItemOrderItemBinding) {

                // Only the bottom constraint of the ship count changes. When the order is not in
                // self mode, and in the else case, that constraint is cleared to UNSET. A
                // self-mode order without an action button ties it to the bottom of the divider
                // line instead.
                ConstraintSet().run {
                    clone(binding.rootLayout)
                    when {
                        !data.isSelfMode -> {
                            connect(R.id.at_id_tv_order_ship_count, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
                        }
                        !data.hasActionButton -> {
                            // The 16dp margin goes through dp2px, so the constraint receives the
                            // gap in pixels.
                            val ms = DisplayUtils.dp2px(context, 16f)
                            connect(R.id.at_id_tv_order_ship_count, ConstraintSet.BOTTOM, R.id.at_id_divier_line, ConstraintSet.BOTTOM, ms)
                        }
                        else -> {
                            connect(R.id.at_id_tv_order_ship_count, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
                        }
                    }
                    applyTo(binding.rootLayout)
                }

                // Old images are removed first so a recycled row does not keep the previous
                // order's pictures. An order with several products shows shortProductNames, and a
                // single product shows productNames.
                if (!data.isSingleProduct) {
                    binding.idFlowImageList.removeAllViews()
                    binding.idFlowImageList.setImages(data.shortProductNames)
                } else {
                    binding.idFlowImageList.removeAllViews()
                    binding.idFlowImageList.setImages(data.productNames)
                }
                binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        if (view != null) {
                            // Any non-zero status passes the tapped view's id and the order to
                            // cancelCallback, so the caller tells the buttons apart by id.
                            if (data.status != 0) {
                                cancelCallback.accept(view.getId(), data)
                            } else {
                                // Status 0 starts payment only while the order is still inside its
                                // pay time. Once that time has passed, a short toast says the
                                // order has timed out and nothing else runs.
                                if (data.isUnpaidInTime) {
                                    data.startPayFlow(view.getContext(), -1)
                                } else {
                                    ToastCompat.makeText(view.getContext(), "此单已经超时", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                })
                bindData(binding, data)
            }
        } else if (holder != null) {
            val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
            if (binding is OcRecyclerItemOrderItemBinding) {
                binding.idFlowImageList.removeAllViews()
                binding.setVariable(BR.clickListener, null)
                bindData(binding, data)
            }
        }
    }

    /**
     * A null view is ignored. Otherwise the detail screen opens for this order, with 1538 passed
     * as given.
     */
    override fun onItemClick(view: View?, position: Int) {
        view?.let {
            OrderDetailActivity.openOrderDetail(it.getContext(), data, 1538)
        }
    }
}
