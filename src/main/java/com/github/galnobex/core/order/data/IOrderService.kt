/*
 * Retrofit definitions for the order backend: list and detail queries, cart-based and direct order
 * creation, cancellation and payment signing. Every method takes the leading {path} value as its
 * first argument, and callers fill it with apiUrl. The base URL comes from basicUrl when the
 * service is created. Each response is wrapped in BaseResponseEntity and emitted as an RxJava
 * Observable. The companion reads both URL parts from configuration when it first loads.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.core.order.pay.OrderPayALiInfoEntity
import com.github.galnobex.core.order.pay.OrderPayWXInfoEntity
import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.utils.PropertyUtils

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Internal to its module, and OrderController creates it via createService with basicUrl. payAli
 * and payWx post to the same endpoint and differ only in the type the response data is parsed
 * into.
 */
internal interface IOrderService {


    /**
     * 订单列表
     */
    @GET("{path}queryAllSocialOrders/{userId}/{orderStatu}/{type}/{pageNo}/{pageSize}")
    fun queryAllSocialOrders(
        @Path("path") url: String,
        @Path("userId") userId: String,
        @Path("orderStatu") orderStatu: Int,
        @Path("type") type: Int,
        @Path("pageNo") pageNo: Int,
        @Path("pageSize") position: Int
    ): Observable<BaseResponseEntity<OrderResponseEntity>>


    //订单详情
    @GET("{path}querySocialOrderDetail/{userId}/{orderId}/{type}/{pageNo}/{pageSize}")
    fun querySocialOrderDetail(
        @Path("path") url: String,
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Path("type") type: Int,
        @Path("pageNo") pageNo: Int,
        @Path("pageSize") pageSize: Int
    ): Observable<BaseResponseEntity<OrderDetailResponseEntity>>

    /*购物车创建订单*/
    @POST("{path}cartCreateOrder/{userId}/{memberId}")
    fun cartCreateOrder(
        @Path("path") url: String,
        @Path("userId") userId: String,
        @Path("memberId") memberId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseEntity<OrderCreateEntity>>


    /*直接产生订单*/
    @POST("{path}directCreateOrder/{userId}/{memberId}")
    fun directCreateOrder(
        @Path("path") url: String,
        @Path("userId") userId: String,
        @Path("memberId") memberId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseEntity<OrderCreateEntity>>


    /*支付宝签名*/
    @POST("{path}socialApi/v1/pay/{userId}")
    fun payAli(
        @Path("path") url: String,
        @Path("userId") userId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseEntity<OrderPayALiInfoEntity>>

    /*取消订单*/
    @POST("{path}cancelOrder")
    fun cancelOrder(
        @Path("path") url: String,
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseEntity<Boolean>>

    /*WX签名*/
    @POST("{path}socialApi/v1/pay/{userId}")
    fun payWx(
        @Path("path") url: String,
        @Path("userId") userId: String,
        @Body createOrderEntity: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseEntity<OrderPayWXInfoEntity>>

    companion object {
        // The !! makes companion initialization throw when the order_basic_url key is missing from
        // configuration. The setter is private, so only the companion could reassign it.
        var basicUrl: String = PropertyUtils.getConfigValue("order_basic_url")!!
            private set
        // Follows the same rule as basicUrl for order_second_path. It must be declared before
        // apiUrl, because apiUrl reads it during the same initialization.
        var secondPath: String = PropertyUtils.getConfigValue("order_second_path")!!
            private set
        // Computed once at initialization: if secondPath were "x/", apiUrl would be
        // "x/socialApi/v1/", which the controller passes as the {path} value.
        val apiUrl: String = "${secondPath}socialApi/v1/"
    }
}
