/*
 * List row for the refund price amount. It only inflates the refund price layout into a
 * BaseHolder. It does not override bindView, so any binding of RefundPriceAmountDTO to the row
 * comes from BaseViewModel.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

class RefundPriceAmountViewModel(data: RefundPriceAmountDTO) : BaseViewModel<RefundPriceAmountDTO>(data) {

    override fun onCreateViewHolder(
        context: Context?,
        group: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return BaseHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.as_recycler_item_as_refund_price, group, false)
        )
    }
}
