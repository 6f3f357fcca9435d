/*
 * Shows one AddressDTO as the current shipping-address row. createViewHolder fetches the
 * IAddressProtocol service registered as "Address_Manager" and picks between two item layouts from
 * its componentChannel. A tap opens AddressManagerActivity, just as the empty placeholder row
 * does.
 */
package com.github.galnobex.address.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.address.R
import com.github.galnobex.address.domain.AddressDTO
import com.github.galnobex.address_protocol.IAddressProtocol
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.router_service.RouterManager

/**
 * The viewType argument is not kept; the layout depends only on the service's component channel.
 */
class ShippingAddressViewModel(viewType: Int, data: AddressDTO) : BaseViewModel<AddressDTO>(data) {

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val layoutId: Int
        // The service is looked up each time a holder is created, so a changed componentChannel
        // affects only holders inflated afterwards.
        val protocol = RouterManager.getInstance()
                .getService<IAddressProtocol>("Address_Manager", IAddressProtocol::class.java)
        // layout type 1 selects the alternative item layout
        layoutId = if (protocol.componentChannel == 1
        ) R.layout.ad_sis_recycler_item_shipping_address else R.layout.ad_recycler_item_shipping_address
        val view = LayoutInflater.from(context).inflate(layoutId, group, false)
        return BaseHolder(view)
    }

    override fun onItemClick(view: View?, position: Int) {
        // Taps without a view are ignored, since the launch needs its context.
        if (view != null) {
            AddressManagerActivity.launch(view.context, true,
                    -1)
        }
    }
}
