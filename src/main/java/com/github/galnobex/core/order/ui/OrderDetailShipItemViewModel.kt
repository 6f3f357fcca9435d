/*
 * Shows one shipped product in the order detail list. On a click, it fills an after-sale request
 * from that product and hands the request to the after-sale service through the router. bindView
 * gets or makes the row's data binding, puts a single-click listener into the layout's
 * clickListener variable, and then binds the product data. The listener reads this view model's
 * data when the click happens, so the request reflects the product fields at that moment.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.core.order.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailShipBinding
import com.github.galnobex.core.order.domain.OrderContentItemDTO
import com.github.galnobex.protocol.aftersale.IRRALAfterSaleProtocol
import com.github.galnobex.protocol.aftersale.ISISAfterSaleProtocol
import com.github.galnobex.protocol.aftersale.RRALAfterSaleRequestDTO
import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO
import com.github.galnobex.router_service.RouterManager

/**
 * Shipped product row. Its click opens the after-sale flow chosen by data.channel.
 */
class OrderDetailShipItemViewModel(data: OrderContentItemDTO
) : BaseViewModel<OrderContentItemDTO>(data) {

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_detail_ship, group, false)
        return BaseHolder(view)
    }

    /**
     * A null holder, or a view whose binding is not an OcRecyclerItemOrderDetailShipBinding,
     * leaves the row unbound and without a listener.
     */
    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder != null) {
            val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
            if (binding is OcRecyclerItemOrderDetailShipBinding) {
                // Taps arrive through onSingleClick. A null view ends the click without building
                // any request.
                binding.setVariable(BR.clickListener, object : OnSingleClickListener(){
                    override fun onSingleClick(view: View?) {
                        if (view != null) {
                            // channel 0 builds an RRAL request and 1 builds an SIS request.
                            // Any other value makes the click do nothing.
                            if (data.channel == 0) {
                                // A new request object is made on each click, so no field set by
                                // an earlier click carries over.
                                val rralAfterSaleRequestDTO = RRALAfterSaleRequestDTO()
                                // With no redundancy, the product, live and sku ids and the
                                // style fields stay unset on the request.
                                data.redundancy?.let {
                                    rralAfterSaleRequestDTO.productId = it.productId
                                    rralAfterSaleRequestDTO.liveId = it.liveId
                                    rralAfterSaleRequestDTO.skuId = it.skuId// skuId
                                    rralAfterSaleRequestDTO.productStyle = it.productStyle
                                    rralAfterSaleRequestDTO.productStyleNo = it.productStyleNo
                                }
                                // Price, name, picture and size come from the product row itself,
                                // so they are filled even when redundancy is null.
                                rralAfterSaleRequestDTO.unitPrice = data.getUnitPriceText()
                                rralAfterSaleRequestDTO.productName = data.title
                                rralAfterSaleRequestDTO.productPicUrl = data.image
                                rralAfterSaleRequestDTO.productSizeInfo = data.sizeInfo
                                // The field names differ between the two types: reward goes to
                                // bonusAmount, refundAmount goes to friendsSellingPrice, and
                                // isReturnable() goes to isSelf.
                                rralAfterSaleRequestDTO.bonusAmount = data.reward
                                rralAfterSaleRequestDTO.friendsSellingPrice = data.refundAmount
                                rralAfterSaleRequestDTO.isSelf = data.isReturnable()

                                // The request goes to the service registered under "after_sale"
                                // for IRRALAfterSaleProtocol. It is passed the clicked view's
                                // context and -1 as given.
                                RouterManager.getInstance()
                                        .getService("after_sale", IRRALAfterSaleProtocol::class.java)
                                        .applyRRALAfterSale(view.getContext(), -1, rralAfterSaleRequestDTO)

                            } else if (data.channel == 1) {
                                // The SIS request takes order number, quantity, false and unit price
                                // in its constructor. The rest is set after.
                                val sisAfterSaleRequestDTO = SISAfterSaleRequestDTO(
                                        data.orderId,
                                        data.quantity,
                                        false,
                                        data.unitPrice
                                )
                                // This branch copies only product, live and sku ids from
                                // redundancy, with no style fields.
                                data.redundancy?.let {
                                    sisAfterSaleRequestDTO.productId = it.productId
                                    sisAfterSaleRequestDTO.liveId = it.liveId
                                    sisAfterSaleRequestDTO.skuId = it.skuId// skuId
                                }
                                // This replaces the unitPrice passed to the constructor with the
                                // text from getUnitPriceText().
                                sisAfterSaleRequestDTO.unitPrice = data.getUnitPriceText()
                                sisAfterSaleRequestDTO.productName = data.title
                                sisAfterSaleRequestDTO.productPicUrl = data.image
                                sisAfterSaleRequestDTO.productSizeInfo = data.sizeInfo

                                // This uses the same router key as the channel 0 branch but a
                                // different protocol interface, so each channel reaches its own
                                // after-sale entry point.
                                RouterManager.getInstance()
                                        .getService("after_sale", ISISAfterSaleProtocol::class.java)
                                        .applySISAfterSale(view.getContext(), -1, sisAfterSaleRequestDTO)
                            }
                        }
                    }
                })
                // The product data is bound on the same binding after the listener has been set.
                bindData(binding, data)
            }
        }
    }
}
