/*
 * Retrofit interface for the after-sale endpoints. Each call returns an RxJava Observable wrapping
 * BaseResponseEntity with the typed result. Each endpoint takes a path argument substituted into
 * {path} ahead of the "api/v1.0/applysale/..." segment. Requests other than getReturnInfo send
 * their parameters as a map in the POST body. The companion reads the base URL and a second path
 * segment from configuration.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.utils.PropertyUtils

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keeps generic types such as Map<String, Any> free of wildcards in the JVM signatures, so
 * Retrofit can resolve the body parameter types.
 */
@JvmSuppressWildcards
interface IAfterSaleService {

    companion object {

        /**
         * Read once when the companion is initialized; the !! throws if the config key is absent.
         */
        val basicUrl: String = PropertyUtils.getConfigValue("as_basic_url")!!

        val secondPath: String = PropertyUtils.getConfigValue("as_second_path")!!
    }

    /**
     * encoded = true inserts path verbatim, without escaping its slashes. Because the template has
     * no slash before "api", path must end with one, e.g. "x/" gives "x/api/v1.0/...".
     */
    @GET("{path}api/v1.0/applysale/returnInfo")
    fun getReturnInfo(@Path("path", encoded = true) path: String): Observable<BaseResponseEntity<AfterSaleReceptionEntity>>


    /**
     * The body map allows null values, unlike queryProgress and the other Map<String, Any>
     * endpoints.
     */
    @POST("{path}api/v1.0/applysale/saveAfterSale")
    fun saveAfterSale(
        @Path("path", encoded = true) path: String,
        @Body params: Map<String, Any?>
    ):
            Observable<BaseResponseEntity<AfterSaleCreateResponseEntity>>


    @POST("{path}api/v1.0/applysale/saveAfterSaleOne")
    fun saveAfterSaleOne(
        @Path("path", encoded = true) path: String,
        @Body params: Map<String, Any?>
    ):
            Observable<BaseResponseEntity<AfterSaleCreateResponseEntity>>

    @POST("{path}api/v1.0/applysale/queryProgress")
    fun queryProgress(
        @Path("path", encoded = true) path: String,
        @Body params: Map<String, Any>
    ):
            Observable<BaseResponseEntity<AfterSaleResultEntity>>

    @POST("{path}api/v1.0/applysale/queryAfterList")
    fun queryAfterList(
        @Path("path", encoded = true) path: String,
        @Body params: Map<String, Any>
    ):
            Observable<BaseResponseEntity<AfterSaleListResponseEntity>>

    @POST("{path}api/v1.0/applysale/saveCourierNumber")
    fun saveCourierNumber(
        @Path("path", encoded = true) path: String,
        @Body params: Map<String, Any>
    ):
            Observable<BaseResponseEntity<Any>>

    /**
     * The result inside the wrapper is declared nullable, so callers must handle a missing commit
     * response.
     */
    @POST("{path}api/v1.0/applysale/continueSubmit")
    fun continueSubmit(
        @Path("path", encoded = true) path: String,
        @Body params: Map<String, Any>
    ): Observable<BaseResponseEntity<AfterSaleCommitResponseEntity?>>

    @POST("{path}api/v1.0/applysale/userCancle")
    fun userCancel(
        @Path("path", encoded = true) path: String,
        @Body params: Map<String, Any>
    ):
            Observable<BaseResponseEntity<Any>>

    /**
     * 查询物流公司
     */
    @POST("{path}api/v1.0/applysale/queryLogistics")
    fun queryLogistics(
        @Path("path", encoded = true) path: String,
        @Body params: Map<String, Any?>
    ):
            Observable<BaseResponseEntity<MutableList<LogisticsCompanyEntity>>>
}
