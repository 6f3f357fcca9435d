/*
 * Retrofit interface for the grafting endpoints, each returning an Observable of a
 * BaseResponseEntity wrapping its payload. The companion builds the base URL from two config
 * values, fetches the user token from the UserCenter service, and holds the relative paths that
 * callers pass to the two methods without a fixed path. The user endpoints take the token as a
 * header plus a userId query.
 */
package com.prirofen.sis.app_core.global

import com.prirofen.sis.app_core.home.entity.ProductSkuEntity
import com.prirofen.sis.app_core.user.ConfigInfoEntity
import com.prirofen.sis.app_core.user.UserInviteEntity
import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.PropertyUtils
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Grafting (H5 back-end) service: customer-service contacts, user gold / invite / config, SKU list.
 * Paths are relative to [baseUrl] (gateway base + grafting prefix).
 */
interface IH5GraftingService {

    companion object {
        /**
         * Recomputed on each read by joining the two config values, with no separator added
         * between them.
         */
        val baseUrl: String
            get() = PropertyUtils.getConfigValue("app_core_basic_url") + PropertyUtils.getConfigValue("grafting_second_path")

        /** Login token of the current user. */
        val token: String
            get() = RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserToken()

        val customerInfoUrl: String = "api/customer/info"
        val skuListUrl: String = "api/product/skus"
    }

    @GET
    fun getCustomerService(@Url url: String): Observable<BaseResponseEntity<CustomerResponseEntity>>

    /**
     * The payload is a bare Int; the token goes in the Ddc-User-Token header.
     */
    @GET("api/user/gold")
    fun getGoldInfo(@Header("Ddc-User-Token") token: String, @Query("userId") userId: String): Observable<BaseResponseEntity<Int>>

    @GET("api/user/invite")
    fun getInviteInfo(@Header("Ddc-User-Token") token: String, @Query("userId") userId: String): Observable<BaseResponseEntity<UserInviteEntity>>

    @GET("api/user/config")
    fun getUserInfo(@Header("Ddc-User-Token") token: String, @Query("userId") userId: String): Observable<BaseResponseEntity<ConfigInfoEntity>>

    /**
     * Each map entry becomes one query parameter on the URL passed in, normally skuListUrl.
     */
    @GET
    fun getSkuList(@Url url: String, @QueryMap params: Map<String, String>): Observable<BaseResponseEntity<List<ProductSkuEntity>>>
}
