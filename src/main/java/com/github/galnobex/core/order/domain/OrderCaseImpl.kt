/*
 * Turns OrderController responses into recycler-view row lists for order screens: order lists
 * filtered by status, an order detail page and a short goods preview. Each loader returns an
 * Observable that maps a response entity to view models; the caller subscribes and picks the
 * threads. submitOrder is the exception: it subscribes itself, requesting on the io scheduler and
 * handling results on the main thread, then opens pay confirmation or reports the failure.
 * checkOrderItem reloads one order's detail to decide whether it is paid. The only state held is
 * the injected controller.
 */
package com.github.galnobex.core.order.domain

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.util.withParams
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.data.OrderController
import com.github.galnobex.core.order.data.OrderResponseEntity
import com.github.galnobex.core.order.pay.OrderPayActivity
import com.github.galnobex.core.order.ui.OrderAmountInfoItemViewModel
import com.github.galnobex.core.order.ui.OrderBottomBasicInfoItemViewModel
import com.github.galnobex.core.order.ui.OrderDetailHeaderViewModel
import com.github.galnobex.core.order.ui.OrderDetailItemMoreViewModel
import com.github.galnobex.core.order.ui.OrderDetailShipItemViewModel
import com.github.galnobex.core.order.ui.OrderItemViewModel
import com.github.galnobex.net.exception.NetCustomerException
import com.github.galnobex.protocol.order.EOrderStatus
import com.github.galnobex.protocol.order.OrderRequestDTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class OrderCaseImpl @Inject constructor(private val controller: OrderController) :
        AOrderCaseUIBasicImpl() {
    override fun loadItemsByStatusWithCallback(
        status: Int,
        isRefresh: Boolean,
        page: Int,
        callback: BiConsumer<Int, OrderItemDTO>
    ): Observable<List<IRVItemDelegate>> {
        // User type 1 is passed and the caller's callback reaches every row, so taps on this list
        // report back to the caller.
        return requestOrderListByType(status, 1, page, callback)
    }

    override fun loadItemsByStatus(
            status: Int,
            isRefresh: Boolean,
            page: Int
    ): Observable<List<IRVItemDelegate>> {
        // User type 2 is passed with a callback that does nothing, so rows in this list report no
        // events.
        return requestOrderListByType(status, 2, page, BiConsumer<Int, OrderItemDTO> { _, _ -> })
    }

    private fun requestOrderListByType(
        @EOrderStatus status: Int,
        @EOrderUserType userType: Int,
        page: Int,
        callback: BiConsumer<Int, OrderItemDTO>
    ): Observable<List<IRVItemDelegate>> {
        // The page size is fixed at 10, and page is passed through unchanged.
        return controller.requestOrderList(status, userType, page, 10)
                .map { order: OrderResponseEntity ->
                    order.orders().mapNotNull {
                        // Only for status 0, orders whose checkout is still paying are dropped
                        // (mapNotNull skips the nulls); for example, three orders with one paying
                        // give two rows. Any other status keeps every order.
                        if (status == 0 && it.checkoutIsPaying()) {
                            null
                        } else {
                            // Each row carries the user type it was loaded with, so the row knows
                            // which kind of order it shows.
                            OrderItemViewModel(OrderItemDTO(userType, it), callback)
                        }
                    }
                }
    }

    override fun loadOrderItems(
        order: OrderItemDTO,
        isRefresh: Boolean,
        page: Int,
        updateAddressInfo: Consumer<OrderItemDTO>,
        onMoreClick: Consumer<Int>,
        countDownFinish: Action
    ): Observable<List<IRVItemDelegate>> {
        // Three goods are requested per page, matching the take(3) below.
        return controller.requestOrderDetail(order.orderId, order.mode, page, 3)
                .flatMap {
                    // A response with no eventEntity becomes an error with code -103, so the later
                    // !! only ever runs on a non-null entity.
                    it.eventEntity?.let { _ ->
                        Observable.just(it)
                    } ?: Observable.error(
                        NetCustomerException(-103, "没有找到商品数据")
                    )
                }
                .map {
                    // updateAddressInfo runs inside map before any rows are built, on whichever
                    // thread delivers the response, because the subscriber chooses the schedulers.
                    OrderItemDTO(order.mode, it.eventEntity!!, it.addressInfo).apply {
                        updateAddressInfo.accept(this)
                    }
                }
                .map {
                    mutableListOf<IRVItemDelegate>().also { itemList ->
                        if (order.hasOrderId) {
                            // The countdown header is added only when the order has an id, so
                            // preview-style details start straight with the goods.
                            itemList.add(OrderDetailHeaderViewModel(it, countDownFinish))
                        }
                        val size = it.productList.size
                        // At most three goods rows are shown, whatever the list size.
                        it.productList.take(3)
                                .forEachIndexed { i, dto ->
                            // 最后一个不展示下划线
                            if (size < 3) {
                                // Dividers are set only when fewer than three goods came back; for
                                // example, with 2 goods index 0 gets true and index 1 gets false.
                                // With three or more, showDivider keeps whatever the item already
                                // held.
                                dto.showDivider = i != size - 1
                            }
                                    itemList.add(OrderDetailShipItemViewModel(dto))
                                }
                        // The check uses productCount from the response, not productList.size, so
                        // the "more" row depends on the count the server reports rather than on
                        // how many goods were returned.
                        if (it.productCount >= 3) {
                            itemList.add(OrderDetailItemMoreViewModel("查看更多商品",
                                    onMoreClick))
                        } else {
                            // With no "more" row, a placeholder row with the empty shadow layout
                            // takes that slot, so the amount rows always follow a closing row.
                            itemList.add(object : BaseViewModel<Any>(Any()) {
                                override fun createViewHolder(
                                    context: Context?, group: ViewGroup?, type: Int
                                ): RecyclerView.ViewHolder {
                                    return BaseHolder(
                                            LayoutInflater.from(context).inflate(R.layout
                                                    .oc_recycler_item_empty_shadow, group, false
                                            ))
                                }

                            })
                        }
                        // Final row order: optional header, up to three goods, the more-or-shadow
                        // row, amount info, then basic info.
                        itemList.add(OrderAmountInfoItemViewModel(it))
                        itemList.add(OrderBottomBasicInfoItemViewModel(it))
                    }
                }
    }

    override fun loadItemsForOrder(
        order: OrderItemDTO,
        page: Int
    ): Observable<List<IRVItemDelegate>> {
        // Same request and missing-entity error as loadOrderItems, but the result is only the
        // goods rows: no header, no callbacks, and dividers are left untouched.
        return controller.requestOrderDetail(order.orderId, order.mode, page, 3)
                .flatMap {
                    it.eventEntity?.let { _ ->
                        Observable.just(it)
                    } ?: Observable.error(NetCustomerException(-103, "没有找到商品数据"))
                }.map {
                            // The address is passed in, but only productList is used in the next
                            // step.
                            OrderItemDTO(order.mode, it.eventEntity!!, it.addressInfo)
                        }.map {
                            it.productList.take(3)
                                    .map { OrderDetailShipItemViewModel(it) }
                        }
    }

    override fun openOrderDetail(context: Context, order: OrderItemDTO) {

    }

    override fun submitOrder(
            context: Context?, dto: OrderRequestDTO?, type: Int,
            onNext: Consumer<Boolean>, onError: Consumer<ErrorDTO>
    ) {
        (dto?.let { OrderController().requestOrderConfirm(it) } ?: Observable.error(
                NetCustomerException(-103, "请求参数为空")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The response is cast to OrderResponseDTO and needs a non-null context. With
                    // RxJava's lambda observer, an exception thrown here is routed to the error
                    // consumer.
                    OrderPayActivity.openPayConfirm(
                            context!!,
                            type,
                            it as OrderResponseDTO
                    )
                    // Not paid yet: false ends the caller's loading and keeps its screen; the
                    // cashier's KEY_EVENT_ORDER_CONFIRM_SUCCESS broadcast closes it once paid.
                    onNext.accept(false)
                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
            // Failures go to onError and out as a local broadcast carrying message and code, so
            // any screen registered for that action can react; this also needs a non-null context.
            onError.accept(it)
            LocalBroadcastManager.getInstance(context!!)
                    .sendBroadcast(
                            Intent().withParams(
                                    "KEY_EVENT_ORDER_CONFIRM_FAILED",
                                    "message" to it.message,
                                    "code" to it.code
                            )
                    )
        }), Action {
        }, Consumer<Disposable> {

        })
    }

    /**
     * Page 1 with size 1 keeps the reload small; only the order's status is needed.
     */
    override fun checkOrderItem(order: OrderItemDTO): Observable<Boolean> {
        // v1 has no pay-state endpoint: the order is reloaded and counts as paid once it is no
        // longer unpaid.
        return controller.requestOrderDetail(order.orderId, order.mode, 1, 1)
                .map { it.eventEntity?.let { e -> !OrderItemDTO(order.mode, e).isUnpaid } ?: false }
    }

    override fun cancelOrder(order: OrderItemDTO): Observable<Boolean> {
        TODO()
    }

    override fun confirmReceipt(order: OrderItemDTO): Observable<Boolean> {
        TODO()
    }

    override fun openLogisticsInfo(context: Context, order: OrderItemDTO) {
    }

    override fun fetchConfirmItems(dto: OrderRequestDTO?): Observable<IRVItemDelegate> {
        TODO()
    }

}
