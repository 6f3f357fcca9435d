/*
 * Shows one after-sale record as a list row and sends its buttons and row taps to the after-sale
 * use cases. onCreateViewHolder inflates the row, and bindView adds a click listener and binds the
 * DTO. The cancel button calls cancelApplication and shows a toast; only on success does it also
 * run dateRefresh so the owner can reload. The logistics button and a plain row tap both call
 * openAfterSale with the same order and product ids, differing only in the final flag (true for
 * logistics, false for the tap).
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prirofen.lib.ui.view.ToastCompat
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAfterSaleBinding
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class AfterSaleViewModel(
    data: AfterSaleDTO,
    private val accountCase: AAfterSaleCases,
    private val dateRefresh: Action
) : BaseViewModel<AfterSaleDTO>(data) {

    override fun onCreateViewHolder(
        context: Context?,
        group: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return BaseHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.as_recycler_item_after_sale, group, false)
        )
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder == null) {
            return
        }
        (DataBindingUtil.bind<ViewDataBinding>(holder.itemView) as? AsRecyclerItemAfterSaleBinding)?.let {
            it.setClickListener(View.OnClickListener { v ->
                when {
                    v.id == R.id.id_btn_cancel_sale -> {
                        // Requires data.productItem to be non-null, since the !! throws otherwise.
                        accountCase.cancelApplication(data.orderId, data.productItem!!.productId,
                            Consumer {
                                // 取消售后
                                ToastCompat.makeText(context, "操作成功", 0).show()
                                // Runs only in the success consumer, so a failed cancel shows its
                                // toast but does not reload.
                                dateRefresh.run()
                            }, Consumer {
                                ToastCompat.makeText(context, "操作失败", 0).show()
                            })
                    }
                    v.id == R.id.id_btn_sale_logistics -> {
                        // 填写物流
                        accountCase.openAfterSale(v.context, -1, data.orderId,
                            data.productItem!!.productId, true)
                    }
                }
            })
            // Runs after the listener is set, so the listener is in place before the data is
            // bound.
            bindData(it, data)
        }
    }

    override fun onItemClick(itemView: View?, position: Int) {
        if (null != itemView) {
            // Skipped when itemView is null, so a tap without a view does nothing.
            accountCase.openAfterSale(itemView.context, -1, data.orderId,
                data.productItem!!.productId, false)
        }
    }
}
