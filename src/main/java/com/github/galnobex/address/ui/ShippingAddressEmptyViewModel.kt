/*
 * A placeholder row whose data is a fixed string. It inflates the empty shipping-address layout,
 * and a tap opens AddressManagerActivity with the same arguments ShippingAddressViewModel passes.
 */
package com.github.galnobex.address.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.address.R
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

class ShippingAddressEmptyViewModel : BaseViewModel<String>("请添加收货地址") {

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.ad_recycler_item_shipping_empty_address, group, false)
        return BaseHolder(view)
    }

    override fun onItemClick(view: View?, position: Int) {
        // A null view supplies no context to launch from, so the tap is dropped.
        if (view != null) {
            AddressManagerActivity.launch(view.context, true,
                    -1)
        }
    }
}
