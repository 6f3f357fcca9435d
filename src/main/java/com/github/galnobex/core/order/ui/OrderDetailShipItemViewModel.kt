package com.github.galnobex.core.order.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirofen.lib.ui.BR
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
 * Shipped product row. Its click opens the after-sale flow chosen by data.afterSaleType.
 */
class OrderDetailShipItemViewModel(data: OrderContentItemDTO
) : BaseViewModel<OrderContentItemDTO>(data) {

    override fun onCreateViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_detail_ship, group, false)
        return BaseHolder(view)
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder != null) {
            val binding: ViewDataBinding? = DataBindingUtil.a(holder.itemView)
            if (binding is OcRecyclerItemOrderDetailShipBinding) {
                // OnSingleClickListener is the click handler here, so quick repeat taps go through
                // its onSingleClick.
                binding.setVariable(BR.clickListener, object : OnSingleClickListener(){
                    override fun onSingleClick(view: View?) {
                        if (view != null) {
                            // afterSaleType 0 builds an RRAL request and 1 builds an SIS request.
                            // Any other value makes the click do nothing.
                            if (data.afterSaleType == 0) {
                                val rralAfterSaleRequestDTO = RRALAfterSaleRequestDTO()
                                // With no productRedundancy, the product, live and sku ids and the
                                // style fields stay unset on the request.
                                data.productRedundancy?.let {
                                    rralAfterSaleRequestDTO.productId = it.productId
                                    rralAfterSaleRequestDTO.liveId = it.liveId
                                    rralAfterSaleRequestDTO.skuId = it.skuId// skuId
                                    rralAfterSaleRequestDTO.productStyle = it.productStyle
                                    rralAfterSaleRequestDTO.productStyleNo = it.productStyleNo
                                }
                                rralAfterSaleRequestDTO.unitPrice = data.unitPrice
                                rralAfterSaleRequestDTO.productName = data.productName
                                rralAfterSaleRequestDTO.productPicUrl = data.productPicUrl
                                rralAfterSaleRequestDTO.productSizeInfo = data.productSizeInfo
                                rralAfterSaleRequestDTO.bonusAmount = data.bonusAmount
                                rralAfterSaleRequestDTO.friendsSellingPrice = data.friendsSellingPrice
                                rralAfterSaleRequestDTO.isSelf = data.isSelf

                                // Both branches fetch the service registered under "after_sale"
                                // through the protocol interface they need and pass -1 as the
                                // second argument.
                                RouterManager.getInstance()
                                        .getService("after_sale", IRRALAfterSaleProtocol::class.java)
                                        .startAfterSale(view.getContext(), -1, rralAfterSaleRequestDTO)

                            } else if (data.afterSaleType == 1) {
                                // The SIS request takes order number, order item number, false and
                                // product count in its constructor. The rest is set after.
                                val sisAfterSaleRequestDTO = SISAfterSaleRequestDTO(
                                        data.orderNo,
                                        data.orderItemNo,
                                        false,
                                        data.productCount
                                )
                                // This branch copies only product, live and sku ids from
                                // productRedundancy, with no style fields.
                                data.productRedundancy?.let {
                                    sisAfterSaleRequestDTO.productId = it.productId
                                    sisAfterSaleRequestDTO.liveId = it.liveId
                                    sisAfterSaleRequestDTO.skuId = it.skuId// skuId
                                }
                                sisAfterSaleRequestDTO.unitPrice = data.unitPrice
                                sisAfterSaleRequestDTO.productName = data.productName
                                sisAfterSaleRequestDTO.productPicUrl = data.productPicUrl
                                sisAfterSaleRequestDTO.productSizeInfo = data.productSizeInfo

                                RouterManager.getInstance()
                                        .getService("after_sale", ISISAfterSaleProtocol::class.java)
                                        .startAfterSale(view.getContext(), -1, sisAfterSaleRequestDTO)
                            }
                        }
                    }
                })
                bindData(binding, data)
            }
        }
    }
}
