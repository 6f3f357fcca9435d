/*
 * Recycler item model for a dialog checkbox entry. It only supplies a holder inflated from the
 * reason item layout, without attaching that layout to the parent.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

class AfterSaleDialogCheckBoxViewModel(data: DialogCheckBoxItemDTO)
    : BaseViewModel<DialogCheckBoxItemDTO>(data) {
    override fun createViewHolder(ctx: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(ctx)
                .inflate(R.layout.as_recycler_item_sale_reason, parent, false))
    }
}
