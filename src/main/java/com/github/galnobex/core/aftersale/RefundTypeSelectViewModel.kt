package com.github.galnobex.core.aftersale

import android.content.Context
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

/**
 * The row's only data is the click listener, so the whole row's behaviour comes from the caller;
 * it is bound as the layout's clickListener variable.
 */
class RefundTypeSelectViewModel(data: View.OnClickListener) : BaseViewModel<View.OnClickListener>(data) {
    override fun onCreateViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.as_recycler_item_sale_type_select,parent,false))
    }

    override fun bindData(binding: ViewDataBinding, data: Any) {
        binding.setVariable(com.prirofen.lib.ui.BR.clickListener, data)
        binding.executePendingBindings()
    }
}
