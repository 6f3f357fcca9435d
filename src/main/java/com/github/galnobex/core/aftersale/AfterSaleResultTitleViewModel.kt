/*
 * Supplies the RecyclerView row for one ASResultTitleDTO title item by inflating its layout into a
 * BaseHolder, and leaves binding to the inherited bindView.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

class AfterSaleResultTitleViewModel(data: ASResultTitleDTO) : BaseViewModel<ASResultTitleDTO>(data) {

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // With false, the view gets the parent's layout params but is not attached; RecyclerView
        // attaches it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.as_recycler_item_as_result_title, group, false)
        return BaseHolder(view)
    }

}
