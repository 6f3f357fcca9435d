/*
 * Wraps one AddressDTO as a recycler row. createViewHolder inflates the address item layout.
 * bindView wires one listener for the delete and edit buttons and another for the checkbox, then
 * pushes the selectable flag and the data into the binding. Item actions reach the owner through
 * callback as a position paired with an AddressActionDTO that holds the data and the id of the
 * view that fired.
 */
package com.github.galnobex.address.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.address.BR
import com.github.galnobex.address.R
import com.github.galnobex.address.databinding.AdRecyclerItemAddressItemBinding
import com.github.galnobex.address.domain.AddressDTO
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import io.reactivex.functions.BiConsumer

class AddressViewModel(
        private val selectable: Boolean,
        private val callback: BiConsumer<Int, AddressActionDTO>,
        data: AddressDTO
) : BaseViewModel<AddressDTO>(data) {


    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.ad_recycler_item_address_item, group, false)
        return BaseHolder(view)
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder == null) {
            return
        }

        // The item view is bound on first use (its layout is a data-binding layout); later binds
        // reuse the same binding.
        val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
        // With any other binding type nothing is wired, so the row shows an unbound layout.
        if (binding is AdRecyclerItemAddressItemBinding) {
            binding.setVariable(BR.onClickListener, object : View.OnClickListener {
                override fun onClick(view: View?) {
                    when (view!!.id) {
                        R.id.ad_id_btn_del -> {
                            // Deletion is applied to the DTO before notifying, so the callback
                            // receives the already-updated data. The position comes from
                            // adapterPosition at click time, so it follows any moves since
                            // binding.
                            data.deleteItem()
                            callback.accept(holder.adapterPosition, AddressActionDTO(data, view.id))
                        }
                        R.id.ad_id_btn_edit -> {
                            // 2: edit mode, 1025: request code
                            AddressEditActivity.launch(view.context,
                                    2, data, 1025)
                        }
                    }

                }

            })
            // The checkbox acts only while the address is not yet default. The flag is set locally
            // before the callback, so a repeat tap on a default address is ignored.
            binding.selectCheckBox.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (!data.isDefaultAddress) {
                        data.isDefaultAddress = true
                        callback.accept(holder.adapterPosition, AddressActionDTO(data, view!!.id))
                    }
                }

            })
            binding.selected = selectable
            bindData(binding, data)
        }
    }

    override fun isClickable(): Boolean {
        return selectable
    }

    override fun onItemClick(view: View?, position: Int) {
        // Whole-row taps report the caller's position, with -1 in place of a view id.
        if (selectable) {
            callback.accept(position, AddressActionDTO(data, -1))
        }
    }
}
