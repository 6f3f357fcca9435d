/*
 * Wraps the order API for callers. Each method reads the current userId through the router's
 * UserCenter service and builds the request parameters. It then creates an INewOrderService
 * against basicUrl and passes secondPath as the path. Every response goes through
 * observableErrorMapper inside flatMap, which turns the BaseResponseEntity wrapper into its
 * payload or an error. The cancel and receive calls drop the payload and emit true. The userId is
 * fetched when the method is called, while the Observable is built, not when it is subscribed.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.observableErrorMapper
import com.github.galnobex.protocol.order.OrderRequestDTO
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterBasicProtocol
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import io.reactivex.Observable
import javax.inject.Inject

class NewOrderController @Inject constructor() : ABaseController() {
    fun requestOrderList(status: Int, pageIndex: Int, pageSize: Int): Observable<List<OrderV2BrandEntity>> = run {
        val userId = RouterManager.getInstance().getService(
            "UserCenter",
            IUserCenterBasicProtocol::class.java
        ).getUserInfo().userId
        // Example: status 2, page 1, size 20 sends userId, pageIndex=1, pageSize=20 and status=2
        // as query parameters; with status -1 only the first three are sent.
        val map = mutableMapOf<String, Any>("userId" to userId, "pageIndex" to pageIndex, "pageSize"  to pageSize)
        // -1 requests orders of every status
        if (status != -1) {
            map["status"] = status
        }
        ApiConnectionSingleImpl.getInstance().createService(INewOrderService.basicUrl, INewOrderService::class.java)
            .getOrderList(INewOrderService.secondPath, map)
            .flatMap { observableErrorMapper(it) }
    }

    fun requestOrderDetail(orderId: String) = run {
        val userId = RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
        ).getUserInfo().userId
        ApiConnectionSingleImpl.getInstance().createService(INewOrderService.basicUrl, INewOrderService::class.java)
                .getOrder(INewOrderService.secondPath, userId, orderId)
                .flatMap { observableErrorMapper(it) }
    }

    fun requestOrderConfirmInfo(dto: OrderRequestDTO): Observable<OrderConfirmInfoEntity> = run {
        val userId = RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
        ).getUserInfo().userId
        // The body is userId plus a skuList of {skuId, count} maps, with one entry per product in
        // dto.orderProducts; an empty product list sends an empty skuList.
        ApiConnectionSingleImpl.getInstance().createService(INewOrderService.basicUrl, INewOrderService::class.java)
                .getOrderConfirmPreInfo(INewOrderService.secondPath, mapOf("userId" to userId, "skuList" to dto.orderProducts.map { mapOf("skuId" to it.skuId, "count" to it.count) }))
                .flatMap { observableErrorMapper(it) }
    }

    fun requestOrderPaymentInfo(dto: OrderRequestDTO): Observable<List<String>> = run {
        val userId = RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
        ).getUserInfo().userId
        val map = mutableMapOf<String, Any>()
        map["receiver"] = dto.address
        // Order matters: payExtraInfo is merged after receiver, so a "receiver" key in it replaces
        // the address. userId and skuList are written last, so they win over any extra keys with
        // the same names.
        map.putAll(dto.payExtraInfo)
        map["userId"] = userId
        map["skuList"] = dto.orderProducts.map { mapOf("skuId" to it.skuId, "count" to it.count) }
        ApiConnectionSingleImpl.getInstance().createService(INewOrderService.basicUrl, INewOrderService::class.java)
                .createOrder(INewOrderService.secondPath, map)
                .flatMap { observableErrorMapper(it )}
    }

    fun requestOrderCancel(orderNo: String) = run {
        val userId = RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
        ).getUserInfo().userId
        ApiConnectionSingleImpl.getInstance().createService(INewOrderService.basicUrl, INewOrderService::class.java)
                .cancelOrder(INewOrderService.secondPath, mapOf("userId" to userId, "orderNo" to orderNo))
                .flatMap { observableErrorMapper(it).map { true }.defaultIfEmpty(true) }
    }

    fun requestOrderReceive(orderNo: String) = run {
        val userId = RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
        ).getUserInfo().userId
        ApiConnectionSingleImpl.getInstance().createService(INewOrderService.basicUrl, INewOrderService::class.java)
                .receiveOrder(INewOrderService.secondPath, mapOf("userId" to userId, "orderNo" to orderNo))
                .flatMap { observableErrorMapper(it).map { true }.defaultIfEmpty(true) }
    }
}
