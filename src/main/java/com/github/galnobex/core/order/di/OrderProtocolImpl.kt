/*
 * Connects the order protocol interfaces to the order-center module. Navigation, submission and
 * confirm-item loading each get the "order_center" subcomponent from RouterManager, pass it a new
 * OrderCenterModule, and delegate to its orderCase(). The injected channel controls the three
 * confirm-item methods: channel 0 throws NotImplementedError, and any other value works on
 * OrderConfirmPrepaymentViewModel items.
 */
package com.github.galnobex.core.order.di

import android.content.Context
import android.support.v4.app.Fragment

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO
import com.github.galnobex.core.order.ui.OrderConfirmPrepaymentViewModel
import com.github.galnobex.core.order.ui.OrderTabFragment
import com.github.galnobex.protocol.order.IOrderProtocol
import com.github.galnobex.protocol.order.ISISOrderProtocol
import com.github.galnobex.protocol.order.OrderRequestDTO
import com.github.galnobex.router_service.RouterManager

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * The injected orderChannel is read only by the three confirm-item methods.
 */
class OrderProtocolImpl @Inject internal constructor(private val orderChannel: Int) :
    IOrderProtocol,
    ISISOrderProtocol {

    override fun openOrderStatus(
        context: Context,
        orderChannel: Int,
        orderStatus: Int,
        showNav: Boolean
    ) {
        // The orderChannel argument shadows the injected one, so navigation does not depend on the
        // injected channel being non-zero.
        RouterManager.getInstance()
            .getSubComponent<OrderCenterComponent>("order_center", OrderCenterModule())
            .orderCase()
            .openOrderCenter(context, orderChannel, orderStatus, showNav)
    }

    override fun submitOrder(
        context: Context?,
        dto: OrderRequestDTO?,
        reduceTitle: Int,
        onNext: Consumer<Boolean>,
        onError: Consumer<ErrorDTO>
    ) {
        // Success and failure come back only through the onNext and onError callbacks.
        RouterManager.getInstance()
            .getSubComponent<OrderCenterComponent>("order_center", OrderCenterModule())
            .orderCase()
            .submitOrder(context, dto, reduceTitle, onNext, onError)
    }

    override fun getFragment(): Fragment {
        return OrderTabFragment()
    }

    override fun loadOrderItems(dto: OrderRequestDTO?): Observable<IRVItemDelegate> {
        // Channel 0 throws before any stream is built, so the caller gets an exception and not an
        // error emission.
        return when (orderChannel) {
            0 -> {
                throw NotImplementedError("Please Check your order_center channel")
            }
            else -> {
                RouterManager.getInstance()
                    .getSubComponent<OrderCenterComponent>("order_center", OrderCenterModule())
                    .orderCase()
                    .fetchConfirmItems(dto)
            }
        }
    }

    override fun buildOrderParams(confirmItem: IRVItemDelegate?): Map<String, Any> {
        return when (orderChannel) {
            0 -> {
                throw NotImplementedError("Please Check your order_center channel")
            }
            else -> {
                // Only prepayment items yield parameters, and their data is cast to
                // OrderConfirmUnitProductDTO; any other item gives an empty map.
                if (confirmItem is OrderConfirmPrepaymentViewModel) {
                    (confirmItem.data as OrderConfirmUnitProductDTO).toPaymentParams()
                } else {
                    mapOf()
                }
            }
        }
    }

    override fun getOrderItemTitle(title: Int, confirmItem: IRVItemDelegate): String? {
        return when (orderChannel) {
            0 -> {
                throw NotImplementedError("Please Check your order_center channel")
            }
            else -> {
                // title is used as the new item count. Values of 0 or below, or items that are not
                // prepayment items, leave the count as it was and return null. For example, title
                // 3 sets count to 3 and returns the payable amount for three units as text.
                if (confirmItem is OrderConfirmPrepaymentViewModel && title > 0) {
                    // The count is set before reading the payable amount, so the returned text
                    // reflects the new count.
                    confirmItem.data.count = title
                    confirmItem.data.getPayableAmount().toString()
                } else {
                    null
                }
            }
        }
    }
}
