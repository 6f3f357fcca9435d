/*
 * Sends order requests for the current user: confirmation (order creation), paged list, detail and
 * cancellation. Each public method looks up the user through RouterManager's UserCenter service,
 * calls createService with IOrderService.basicUrl and passes IOrderService.apiUrl as the path
 * prefix. The raw BaseResponseEntity streams then pass through the private Function fields at the
 * bottom. These unwrap the data through observableErrorMapper or, for cancellation, check
 * isSuccess directly. Nothing is kept between calls.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.core.order.domain.OrderResponseDTO
import com.github.galnobex.net.exception.NetCustomerException
import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.net.retrofit.observableErrorMapper
import com.github.galnobex.protocol.order.OrderRequestDTO
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.functions.Function

import javax.inject.Inject

class OrderController :

    ABaseController, RDLogger {


    @Inject
    constructor()

    /**
     * Validates input before any network call, picks the creation endpoint by requestDTO.type,
     * then maps the created order to an OrderResponseDTO.
     */
    fun requestOrderConfirm(requestDTO: OrderRequestDTO): Observable<OrderResponseDTO> {
        val userEntity = RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo()
        // Rejects the request when the user is not logged in or when address or orderProducts is
        // null or empty; all three cases share one error.
        if (userEntity.isLogin().not()
            || requestDTO.address.isNullOrEmpty()
            || requestDTO.orderProducts.isNullOrEmpty()
        ) {
            d(loggerTAG) {
                "user:[${Gson().toJson(userEntity)}]\n address[${requestDTO.address}]\n[${requestDTO.orderProducts}]"
            }
            // Fails through the stream with code -103 instead of throwing, so callers receive it
            // in onError.
            return Observable.error(NetCustomerException(-103, "缺少参数"))
        }

        // A type of 0 uses the cart endpoint and every other value uses direct creation. Both
        // bodies fix channel to "socialApp".
        val baseObservable =
            if (requestDTO.type == 0)
                ApiConnectionSingleImpl.getInstance().createService(IOrderService.basicUrl,IOrderService::class.java)
                    .cartCreateOrder(
                        IOrderService.apiUrl,
                        userEntity.userId,
                        userEntity.memberId,
                        mapOf(
                            "address" to requestDTO.address,
                            "channel" to "socialApp",
                            "cartProductIds" to requestDTO.orderProducts.map {
                                // The cart endpoint gets only product ids: two products give
                                // cartProductIds [p1, p2], and count, liveId and skuId are
                                // dropped.
                                it.productId
                            }
                        )
                    )
            else
                ApiConnectionSingleImpl.getInstance().createService(IOrderService.basicUrl,IOrderService::class.java)
                    .directCreateOrder(
                        IOrderService.apiUrl,
                        userEntity.userId,
                        userEntity.memberId,
                        mapOf(
                            "address" to requestDTO.address,
                            "channel" to "socialApp",
                            "products" to requestDTO.orderProducts.map {
                                // Direct creation sends one map per product, carrying cnt, liveId,
                                // productId and skuId.
                                mapOf(
                                    "cnt" to it.count,
                                    "liveId" to it.liveId,
                                    "productId" to it.productId,
                                    "skuId" to it.skuId
                                )
                            }
                        )
                    )


        // flatMap unwraps the response through observableErrorMapper before map builds the DTO, so
        // the map step only sees an OrderCreateEntity.
        return baseObservable.flatMap(requestOrderConfirmFlatMap).map(requestOrderConfirmMap)
    }

    /**
     * Makes no login or argument check here; the current userId and the four arguments go straight
     * into the list URL.
     */
    fun requestOrderList(orderStatu: Int, type: Int, pageNo: Int, pageSize: Int)
            : Observable<OrderResponseEntity> {

        val userEntity = RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo()


        return ApiConnectionSingleImpl.getInstance().createService(IOrderService.basicUrl,IOrderService::class.java)
            .queryAllSocialOrders(
            IOrderService.apiUrl,
            userEntity.userId,
            orderStatu,
            type,
            pageNo,
            pageSize
        )
            .flatMap(requestOrderListMapper)


    }

    fun requestOrderDetail(
        orderId: String,
        type: Int,
        pageNo: Int,
        pageSize: Int
    ): Observable<OrderDetailResponseEntity> {

        val userEntity = RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo()


        return ApiConnectionSingleImpl.getInstance().createService(IOrderService.basicUrl,IOrderService::class.java)
            .querySocialOrderDetail(
                IOrderService.apiUrl,
                userEntity.userId,
                orderId,
                type,
                pageNo,
                pageSize
            ).flatMap(requestOrderDetailMapper)
    }

    /**
     * Unlike the other requests, the user id travels in the JSON body, and a null channel falls
     * back to "socialApp".
     */
    fun requestOrderCancel(
        orderId: String,
        type: Int,
        channel: String?
    ): Observable<Boolean> {

        val userEntity = RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo()


        // Uses map rather than flatMap, so the Boolean comes straight from
        // requestOrderCancelMapper.
        return ApiConnectionSingleImpl.getInstance().createService(IOrderService.basicUrl,IOrderService::class.java)
            .cancelOrder(
            IOrderService.apiUrl,
            mapOf(
                "userId" to userEntity.userId,
                "orderNo" to orderId,
                "channel" to (channel ?: "socialApp"),
                "type" to type
            )
        )
            .map(requestOrderCancelMapper)
    }

    /**
     * These fields are initialized when the object is constructed, before any method can run, so
     * the methods above can use them.
     */
    private val requestOrderConfirmFlatMap = Function<BaseResponseEntity<OrderCreateEntity>, Observable<OrderCreateEntity>> {
        observableErrorMapper(it)
    }

    private val requestOrderConfirmMap = Function<OrderCreateEntity, OrderResponseDTO> {
        OrderResponseDTO().apply {
            // A null orderIds becomes an empty list; the other fields come from
            // OrderCreateEntity's accessor methods.
            orderIds = it.orderIds ?: emptyList()
            totalAmount = it.totalAmount()
            totalDiscountAmount = it.totalDiscountAmount()
            totalFreights = it.totalFreights()
            totalProductAmount = it.totalProductAmount()
            orderEndTime = it.orderEndTime()
        }
    }

    private val requestOrderListMapper = Function<BaseResponseEntity<OrderResponseEntity>, Observable<OrderResponseEntity>> {
        observableErrorMapper(it)
    }

    private val requestOrderDetailMapper = Function<BaseResponseEntity<OrderDetailResponseEntity>, Observable<OrderDetailResponseEntity>> {
        observableErrorMapper(it)
    }

    // A failed response throws here, so the error reaches the subscriber's error consumer.
    private val requestOrderCancelMapper = Function<BaseResponseEntity<Boolean>, Boolean> {
        if (!it.isSuccess) throw NetCustomerException(it.code, it.message)
        // A successful response with null or false data yields false; only data == true yields
        // true.
        it.data == true
    }
}
