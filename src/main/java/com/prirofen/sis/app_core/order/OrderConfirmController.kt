/*
 * Holds one SKU order for the confirm screen as observable binding state and turns it into an
 * order request. totalAmount starts from price, quantity and the user's VIP status, and the
 * activity later overwrites it from price events. isConfirmEnabled is set after the list loads,
 * and address is filled at confirm time, before buildRequest is called for submit.
 */
package com.prirofen.sis.app_core.order

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.prirofen.sis.BR
import com.prirofen.sis.app_core.utils.UserManager
import com.github.galnobex.protocol.order.OrderRequestDTO
import com.github.galnobex.protocol.order.OrderRequestProductDTO
import com.github.galnobex.protocol.order.SISProductRequestDTO
import com.github.galnobex.utils.kt.formatAmount

class OrderConfirmController(val order: SkuOrderItemDTO): BaseObservable() {
    // What a VIP member saves on each item: the price less the VIP price
    private val vipDiscount: Double
        get() = order.getPrice() - order.getVipPrice()

    // Order total minus the VIP discount for VIP members
    @get:Bindable var totalAmount: String = run {
        // E.g. 2 items at 100 with a VIP price of 80: 200 less 2*20 gives 160 for a VIP member and
        // 200 otherwise; this is computed once, at construction.
        val originTotal = order.quantity * order.getPrice()
        val userInfo = UserManager.getInstance()
        val vipSub = if (userInfo.getUserInfo().isVipMember) {
            vipDiscount * order.quantity
        } else {
            0.0
        }
        (originTotal - vipSub).formatAmount().toString()
    }
            set(value) {
                field = value
                notifyPropertyChanged(BR.totalAmount)
            }

    @get:Bindable var isConfirmEnabled: Boolean = false
            set(value) {
                field = value
                // The Kotlin property isConfirmEnabled reaches data binding as confirmEnabled,
                // hence this field id.
                notifyPropertyChanged(BR.confirmEnabled)
            }

    /**
     * Empty until the confirm click stores the address parameters, so requests built earlier carry
     * an empty address.
     */
    var address: Map<String, Any> = mutableMapOf()

    fun buildRequest(): OrderRequestDTO {
        return buildRequest(null)
    }

    fun buildRequest(addressDto: Map<String, Any>?): OrderRequestDTO {
        val request = OrderRequestDTO(1)
        val products = mutableListOf<OrderRequestProductDTO>()
        val orderItem = OrderRequestProductDTO()
        orderItem.setSkuId(order.skuId)
        orderItem.setCount(order.quantity)
        orderItem.productSizeInfo= order.spec
        orderItem.unitPrice = order.getPriceText()
        orderItem.sisParams = SISProductRequestDTO(vipDiscount, order.getPrice(), order.getMarketPrice())
        products.add(orderItem)
        request.address = address
        request.orderProducts = products
        // The activity passes the summary item's buildOrderParams map here at submit time; a null
        // or empty map leaves payExtraInfo unset.
        if (addressDto != null && addressDto.isNotEmpty()) {
            request.payExtraInfo = addressDto
        }
        return request
    }
}
