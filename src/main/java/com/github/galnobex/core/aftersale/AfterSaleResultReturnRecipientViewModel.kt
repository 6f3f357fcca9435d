/*
 * Shows the return recipient row in a RecyclerView and lets the user copy the return address.
 * bindView attaches data binding to the row view and installs a click listener. It then calls
 * bindData with this item's data.
 */
package com.github.galnobex.core.aftersale

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.prirofen.lib.ui.view.ToastCompat
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultReturnRemarkBinding

class AfterSaleResultReturnRecipientViewModel(data: ASResultReturnRecipientDTO) : BaseViewModel<ASResultReturnRecipientDTO>(data) {

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.as_recycler_item_as_result_return_remark, group, false)
        return BaseHolder(view)
    }

    /**
     * 根据数据ViewModel将数据填充
     */
    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder skips binding, as does a row whose binding is not the remark layout's
        // type.
        val itemView = holder?.itemView ?: return
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)
        if (dataBinding is AsRecyclerItemAsResultReturnRemarkBinding) {
            dataBinding.setClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    // The address is read from data at click time, copied as plain text with an
                    // empty label, then repeated in the toast.
                    val clipboardManager = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", data.getAddress()))
                    ToastCompat.makeText(v.context, "已经将地址信息${data.getAddress()}，复制到剪切板", Toast.LENGTH_SHORT).show()
                }
            })
            bindData(dataBinding, data)
        }
    }

}
