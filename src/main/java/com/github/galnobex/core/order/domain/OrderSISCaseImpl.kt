/*
 * Turns order data from the repository and the confirm controller into RecyclerView item lists for
 * the confirm, detail and list screens, and submits orders before handing the returned order ids
 * to the pay case. Each loader returns an Observable, so the caller subscribes, and data only
 * flows once it does. submitOrder is the one method that subscribes itself. It runs the request on
 * the io scheduler, delivers on the main thread, and reports through the caller's Consumers plus a
 * toast, using the private nested classes as the four handlers of one LambdaObserver. The
 * remaining methods cancel or confirm orders and open the detail or logistics screens.
 */
package com.github.galnobex.core.order.domain

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.prirofen.lib.ui.view.ToastCompat
import com.github.galnobex.appcompatservice.ILogisticsProtocol
import com.github.galnobex.appcompatservice.LogisticsRequestDTO
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.core.order.data.IOrderCenterRepository
import com.github.galnobex.core.order.data.NewOrderController
import com.github.galnobex.core.order.pay.APayCase
import com.github.galnobex.core.order.rral.OrderDetailActivity
import com.github.galnobex.core.order.ui.OrderAmountInfoItemViewModel
import com.github.galnobex.core.order.ui.OrderBottomBasicInfoItemViewModel
import com.github.galnobex.core.order.ui.OrderConfirmPrepaymentViewModel
import com.github.galnobex.core.order.ui.OrderDetailFixProductItemViewModel
import com.github.galnobex.core.order.ui.OrderProductItemViewModel
import com.github.galnobex.core.order.ui.OrderProductTitleViewMode
import com.github.galnobex.core.order.ui.OrderV2DetailHeaderViewModel
import com.github.galnobex.core.order.ui.OrderV2ItemViewModel
import com.github.galnobex.core.order.ui.OrderV2OfflineAmountViewModel
import com.github.galnobex.core.order.ui.OrderV2OfflineHeaderViewModel
import com.github.galnobex.core.order.ui.OrderV2OfflineSingleViewModel
import com.github.galnobex.core.order.ui.OrderV2ProductItemViewModel
import com.github.galnobex.net.exception.NetCustomerException
import com.github.galnobex.protocol.order.EOrderStatus
import com.github.galnobex.protocol.order.OrderRequestDTO
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.utils.kt.RDLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The repository serves list, detail, submit, cancel and confirm calls. The controller is used
 * only for the confirm-screen info, and payCase only after a submitted order comes back with ids.
 */
class OrderSISCaseImpl @Inject constructor(
        private val repository: IOrderCenterRepository,
        private val controller: NewOrderController,
        private val payCase: APayCase
) : AOrderCaseUIBasicImpl(), RDLogger {

    override fun loadItemsForOrder(order: OrderItemDTO, requestType: Int): Observable<List<IRVItemDelegate>> {
        throw NotImplementedError()
    }

    /**
     * 请求预下单的订单信息
     */
    override fun fetchConfirmItems(requestDTO: OrderRequestDTO?): Observable<IRVItemDelegate> {
        // A null request becomes an error Observable with code -1 rather than a thrown exception,
        // so the subscriber's error path handles it like a failed request.
        if (requestDTO == null) {
            return Observable.error(NetCustomerException(-1, ""))
        }
        // These are read from the request before the network call, and each falls back to 0.0 when
        // building the DTO below.
        var settlementPrice: Double? = null
        var memberOffer: Double? = null
        // 取第一个商品的结算价和会员优惠
        requestDTO.orderProducts.firstOrNull()?.let { sProduct ->
            // Only the first product's settlement price and member offer are kept; an empty
            // `orderProducts` leaves both null.
            settlementPrice = sProduct.sisParams.settlementPrice
            memberOffer = sProduct.sisParams.memberOffer
        }
        // There are two mapping steps: response entity to unit-product DTO, then DTO to view
        // model. Each response from the controller therefore yields exactly one
        // OrderConfirmPrepaymentViewModel, with count taken from the response and not from the
        // request.
        return controller.requestOrderConfirmInfo(requestDTO).map { orderConfirmInfoEntity ->
            OrderConfirmUnitProductDTO(
                    settlementPrice ?: 0.0,
                    memberOffer ?: 0.0,
                    orderConfirmInfoEntity.getUnitCoins(),
                    orderConfirmInfoEntity.totalCoins(),
                    orderConfirmInfoEntity.coinsRate(),
                    false,
                    true
            ).also { viewModel ->
                viewModel.count = orderConfirmInfoEntity.productCount()
            }
        }.map { unitProductDTO ->
            OrderConfirmPrepaymentViewModel(unitProductDTO)
        }
    }

    /**
     * 请求预下单的订单
     */
    override fun submitOrder(context: Context?, requestDTO: OrderRequestDTO?, requestType: Int, onNext: Consumer<Boolean>, onError: Consumer<ErrorDTO>) {
        // This sets up one of three sources. A null request errors, a request whose payExtraInfo
        // holds a "payType" key goes to the repository, and anything else errors. Only the
        // repository branch can ever reach the pay consumer, which is what its non-null assertions
        // rely on.
        val randomDialog: Observable<OrderResponseDTO> = if (requestDTO == null) {
            Observable.error(NullPointerException("order request param is null"))
        } else if (requestDTO.payExtraInfo != null && !requestDTO.payExtraInfo!!.isEmpty() && requestDTO.payExtraInfo!!.containsKey("payType")) {
            repository.requestOrderConfirm(requestDTO)
        } else {
            Observable.error(NullPointerException("找不到支付信息"))
        }
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks and toasts below run there. Error throwables pass through the delegate's
        // errorTransform before reaching SafeSubscribeErrorConsumer.
        randomDialog
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        LambdaObserver<OrderResponseDTO>(
                                SafeSubscribePayConsumer(this, requestDTO, context, onNext, onError),
                                ErrorDelegateController.getInstance().getDelegate().errorTransform(SafeSubscribeErrorConsumer(onError, context)),
                                SafeSubscribeAction(),
                                SafeSubscribeDisposableConsumer()
                        )
                )
    }

    /**
     * This handles the successful submit response. The response is cast to OrderResponseDTO. The
     * "payType" value must be an Int, and context must be a non-null Activity, or the casts and
     * assertions in accept throw.
     */
    private class SafeSubscribePayConsumer(private val orderCase: OrderSISCaseImpl,
                                           private val requestDTO: OrderRequestDTO?,
                                           private val context: Context?,
                                           private val onNext: Consumer<Boolean>,
                                           private val onError: Consumer<ErrorDTO>) : Consumer<Any> {
        override fun accept(byte: Any) {
            val payResponseDTO = byte as OrderResponseDTO
            val payExtraInfo = requestDTO!!.payExtraInfo!!["payType"]

            // When the response carries no order ids, payment is not started and neither onNext
            // nor onError is called.
            if (payResponseDTO.orderIds.isNotEmpty()) {
                // All returned order ids are paid in one call. A true result forwards true and
                // shows the success toast. A false result forwards false and shows the cancel
                // toast. A pay error forwards the ErrorDTO and toasts its message. The caller's
                // Consumer always runs before the toast.
                orderCase.payCase.pay(context!! as Activity,
                        payExtraInfo as Int,
                        payResponseDTO.orderIds,
                        Consumer<Boolean> { b ->
                            if (b) {
                                onNext.accept(b)
                                ToastCompat.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
                            } else {
                                onNext.accept(false)
                                ToastCompat.makeText(context, "支付取消", Toast.LENGTH_SHORT).show()
                            }
                        },
                        Consumer<ErrorDTO> { errorDTO ->
                            onError.accept(errorDTO)
                            ToastCompat.makeText(context, errorDTO.message, Toast.LENGTH_SHORT).show()
                        }
                )
            }
        }
    }

    /**
     * This handles submit failures, including the null-request and missing-payType errors, once
     * errorTransform has adapted them to ErrorDTO. The caller is notified first, then the message
     * is toasted.
     */
    private class SafeSubscribeErrorConsumer(val onError: Consumer<ErrorDTO>, val context: Context?) : Consumer<ErrorDTO> {
        override fun accept(errorDTO: ErrorDTO) {
            onError.accept(errorDTO)
            ToastCompat.makeText(context, errorDTO.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The completion handler does nothing, because LambdaObserver needs all four handlers.
     */
    private class SafeSubscribeAction : Action {
        override fun run() = Unit
    }

    /**
     * The subscribe hook does nothing, so the Disposable handed to it is not stored.
     */
    private class SafeSubscribeDisposableConsumer : Consumer<Disposable> {
        override fun accept(disposable: Disposable) = Unit
    }

    /**
     * v2 has no pay-state endpoint: the order is reloaded and counts as paid once it is no longer
     * unpaid.
     */
    override fun checkOrderItem(order: OrderItemDTO): Observable<Boolean> =
            repository.requestOrderDetailInfo(order.mode, order.orderId).map { !it.isUnpaid }


    /**
     * The fetched detail, not the passed-in order, is used for both the address callback and the
     * items.
     */
    override fun loadOrderItems(order: OrderItemDTO,
                                    isRequestStatus: Boolean,
                                    orderPayRequestType: Int,
                                    updateAddressInfo: Consumer<OrderItemDTO>,
                                    onMoreClick: Consumer<Int>,
                                    countDownFinish: Action
    ): Observable<List<IRVItemDelegate>> {
        // updateAddressInfo runs inside the map for every emitted detail, before the offline or
        // online branch is picked, so both layouts trigger it.
        return repository.requestOrderDetailInfo(order.mode, order.orderId).map { orderDetail ->
            updateAddressInfo.accept(orderDetail)
            if (orderDetail.isOfflineOrder) {
                // `return@map` leaves only this lambda. Offline orders get their own item list, and
                // the online list below is never built for them.
                return@map buildOfflineItems(orderDetail, countDownFinish)
            }
            val listModels = ArrayList<IRVItemDelegate>()
            // Items are added in a fixed order: header, optional product title, extra product
            // rows, fixed product rows, amount info, then bottom info.
            listModels.add(OrderV2DetailHeaderViewModel(orderDetail, countDownFinish))
            // The title row depends on `productList`, but the product rows below come from
            // `extraItems`, so either can appear without the other.
            if (orderDetail.productList.isNotEmpty()) {
                listModels.add(OrderProductTitleViewMode(orderDetail.eventUrl, orderDetail.eventName))
            }
            if (orderDetail.extraItems.isNotEmpty()) {
                orderDetail.extraItems.let { orderProductDTOS ->
                    val size = orderProductDTOS.size
                    // showDivider is written onto the DTO itself. With 3 extra items, indices 0
                    // and 1 get true and index 2 gets false.
                    orderProductDTOS.forEachIndexed { index, orderProductDTO ->
                        // 最后一个商品不显示分割线
                        orderProductDTO.showDivider = index != size - 1
                        listModels.add(OrderProductItemViewModel(orderProductDTO))
                    }
                }
            }
            if (orderDetail.fixItems.isNotEmpty()) {
                orderDetail.fixItems.forEach {
                    listModels.add(OrderDetailFixProductItemViewModel(it))
                }
            }
            // Amount and bottom rows are always appended, so even an order with no products yields
            // at least three items: header, amount and bottom.
            listModels.add(OrderAmountInfoItemViewModel(orderDetail))
            listModels.add(OrderBottomBasicInfoItemViewModel(orderDetail))
            listModels
        }
    }

    /**
     * This mirrors the online layout with offline header and amount rows. The title row passes
     * true as its extra argument. Extra items get no divider flag set, and fixed items use
     * OrderV2ProductItemViewModel with null as its second argument. As with the online layout, at
     * least three items are always built.
     */
    private fun buildOfflineItems(orderDetail: OrderItemDTO, countDownFinish: Action): List<IRVItemDelegate> {
        val listModels = ArrayList<IRVItemDelegate>()
        listModels.add(OrderV2OfflineHeaderViewModel(orderDetail, countDownFinish))
        if (orderDetail.productList.isNotEmpty()) {
            listModels.add(OrderProductTitleViewMode(orderDetail.eventUrl, orderDetail.eventName, true))
        }
        if (orderDetail.extraItems.isNotEmpty()) {
            orderDetail.extraItems.forEach { orderProductDTO ->
                listModels.add(OrderV2OfflineSingleViewModel(orderProductDTO))
            }
        }
        if (orderDetail.fixItems.isNotEmpty()) {
            orderDetail.fixItems.forEach { fixedProductDTO ->
                listModels.add(OrderV2ProductItemViewModel(fixedProductDTO, null))
            }
        }
        listModels.add(OrderV2OfflineAmountViewModel(orderDetail))
        listModels.add(OrderBottomBasicInfoItemViewModel(orderDetail))
        return listModels
    }


    override fun loadItemsByStatusWithCallback(statusCode: Int,
                                        isRequestStatus: Boolean,
                                        pageNum: Int,
                                        callback: BiConsumer<Int, OrderItemDTO>
    ): Observable<List<IRVItemDelegate>> {
        // This delegates with the caller's callback, which every built item view model receives.
        return loadOrderListByType(statusCode, true, pageNum, callback)
    }

    override fun loadItemsByStatus(statusCode: Int,
                                                   isRequestStatus: Boolean,
                                                   pageNum: Int
    ): Observable<List<IRVItemDelegate>> {
        // A no-op BiConsumer fills the callback slot, so the item view models get a callback that
        // does nothing.
        return loadOrderListByType(statusCode, true, pageNum, BiConsumer<Int, OrderItemDTO> { _, _ -> })
    }


    /**
     * Each page requests 10 orders. flatMapIterable splits every emitted list, each order is
     * wrapped in an OrderV2ItemViewModel holding this case and the callback, and toList gathers
     * them again. The result is a single list emitted only after the repository Observable
     * completes, and it is empty when the page is empty.
     */
    private fun loadOrderListByType(@EOrderStatus statusCode: Int,
                                    isRequestStatus: Boolean,
                                    pageNum: Int,
                                    callback: BiConsumer<Int, OrderItemDTO>
    ): Observable<List<IRVItemDelegate>> {
        // 将订单列表拆成单个订单，逐个转换后再合并为列表
        return repository.requestOrderListData(statusCode, isRequestStatus, pageNum, 10).flatMapIterable {
            it
        }.map { orderItemDTO ->
            OrderV2ItemViewModel(orderItemDTO as OrderItemDTO, this, callback) as IRVItemDelegate
        }.toList().toObservable()
    }

    /**
     * 取消订单
     */
    override fun cancelOrder(order: OrderItemDTO): Observable<Boolean> {
        // The repository Observable is returned unchanged, with null as the second argument and no
        // schedulers applied, so the caller picks the threads.
        return repository.cancelOrder(order.orderId, null)
    }

    /**
     * 确认收货
     */
    override fun confirmReceipt(order: OrderItemDTO): Observable<Boolean> {
        // As with cancelOrder, this passes null as the second argument and sets no schedulers.
        return repository.confirmReceipt(order.orderId, null)
    }

    override fun openOrderDetail(context: Context, order: OrderItemDTO) {
        // The order is passed along to OrderDetailActivity together with the fixed value 1538.
        OrderDetailActivity.openOrderDetail(context, order, 1538)
    }

    override fun openLogisticsInfo(context: Context, order: OrderItemDTO) {
        // The logistics page (looked up by the order number) opens only when the order has an
        // address and has been shipped. Otherwise a toast is shown.
        if (order.hasAddress && (order.status == 2 || order.status == 10)) {
            // The logistics service is fetched from the router under the "APP_COMPAT" key, and the
            // order id is sent as the logisticsNo.
            RouterManager.getInstance().getService("APP_COMPAT", ILogisticsProtocol::class.java)
                    .showLogistics(context, LogisticsRequestDTO().apply { logisticsNo = order.orderId })
        } else {
            ToastCompat.makeText(context, "无法获取到订单的物流信息", Toast.LENGTH_SHORT).show()
        }
    }
}
