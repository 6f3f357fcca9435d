/*
 * Declares the Retrofit endpoints of the order API, each returning an RxJava Observable of a
 * BaseResponseEntity wrapper. Every method takes a path string that replaces "{path}" in the URL;
 * callers pass secondPath here and create the service against basicUrl from the companion. The
 * POST calls send their data as a JSON body, and the GET calls send it as query parameters.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.utils.PropertyUtils
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface INewOrderService {
    @GET("{path}api/order")
    fun getOrder(@Path("path") path: String, @Query("userId") userId: String, @Query("orderNo") orderNo: String): Observable<BaseResponseEntity<OrderV2BrandEntity>>

    /**
     * Despite the parameter name, this map is the whole request body, and the controller puts both
     * userId and skuList in it.
     */
    @POST("{path}api/order/pre")
    fun getOrderConfirmPreInfo(@Path("path") path: String, @Body skuList: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseEntity<OrderConfirmInfoEntity>>

    @POST("{path}api/order")
    fun createOrder(@Path("path") path: String, @Body map: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseEntity<List<String>>>

    @GET("{path}api/order/list")
    fun getOrderList(@Path("path") path: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseEntity<List<OrderV2BrandEntity>>>

    @GET("{path}api/order/cancel")
    fun cancelOrder(@Path("path") path: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseEntity<Any>>

    @GET("{path}api/order/receive")
    fun receiveOrder(@Path("path") path: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseEntity<Any>>


    companion object {
        // Read once when the companion is first initialized; the !! throws if the config key has
        // no value, so the first use of the service fails instead of building a bad URL.
        var basicUrl: String = PropertyUtils.getConfigValue("order_v2_basic_url")!!
            private set
        var secondPath: String = PropertyUtils.getConfigValue("order_v2_second_path")!!
            private set
    }
}
