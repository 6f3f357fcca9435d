/*
 * Backs one editable row of the after-sale form. It inflates the reason-edit layout. When either
 * selector text is clicked, it asks the domain case for choices and shows them in a bottom dialog.
 * The pick is written into the DTO in place, and the callback is then called with the clicked
 * view's id. The caller therefore sees its own object already updated.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsReasonEditBinding
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

class RefundTypeEditViewModel(data: AfterSaleReasonEditDTO
    ,private val domainCase :AAfterSaleCases,val callback:BiConsumer<Int,AfterSaleReasonEditDTO>) : BaseViewModel<AfterSaleReasonEditDTO>(data) {

    override fun onCreateViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.as_recycler_item_as_reason_edit,parent,false))
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder leaves the row unbound.
        holder ?: return
        val itemView = holder.itemView
        (DataBindingUtil.bind<ViewDataBinding>(itemView) as? AsRecyclerItemAsReasonEditBinding)?.run {
            setVariable(com.prirofen.lib.ui.BR.clickListener, object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    if (v != null) {
                        when (v.id) {
                            // The type selector loads choices seeded with the current reason. On a
                            // load error no dialog appears and the data stays unchanged.
                            R.id.id_tv_sel_type_text -> domainCase.loadRefundReasons(data.reason,
                                Consumer { list ->
                                    v.context.showBottomDialog(list, Consumer {
                                        data.reason = it
                                        // The view id tells the caller which selector changed.
                                        callback.accept(v.id, data)
                                    })
                                }, Consumer<ErrorDTO> {
                                    // loading errors are ignored
                                })
                            // The reason selector passes the current subReason and whether the
                            // order allows no-reason requests.
                            R.id.id_tv_sel_reason_text -> domainCase.loadDialogItemsRefreshing(data.subReason, data.orderInfo.isNoReasonEnable(),
                                Consumer { list ->
                                    v.context.showBottomDialog(list, Consumer {
                                        data.subReason = it
                                        callback.accept(v.id, data)
                                    })
                                }, Consumer<ErrorDTO> {
                                    // loading errors are ignored
                                })
                        }
                    }
                }
            })
            // Data is bound after the listener, on the same binding.
            bindData(this, data)
        }
    }
}
