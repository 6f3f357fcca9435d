/*
 * Declares Retrofit endpoints for member addresses: fetching the default, paging through all
 * addresses, and adding one under a path segment the caller chooses through type. Each takes the
 * second_path prefix, and the add call returns an Int inside the response wrapper.
 */
package com.github.galnobex.address.data

import com.github.galnobex.net.domain.base.BaseMorePageListEntity
import com.github.galnobex.net.retrofit.BaseResponseEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 地址操作服务
 */
interface IToCAddressService {

    /**
     * Here the options map becomes query-string parameters, whereas selectAddressPage sends its
     * map as the request body.
     */
    @GET("${SECOND_PATH}member/addr/getDefaultAddress?remark=H5")
    fun getDefaultAddress(
        @Path("second_path") path: String,
        @QueryMap options: MutableMap<String, Any?>
    ): Observable<BaseResponseEntity<ToCAddressEntity>>

    /**
     * 查询所有地址
     */
    @POST("${SECOND_PATH}member/addr/selectPagination?remark=H5")
    fun selectAddressPage(
        @Path("second_path") path: String,
        @Body options: MutableMap<String, Any?>
    ): Observable<BaseResponseEntity<BaseMorePageListEntity<ToCAddressEntity>>>

    /**
     * 新增收货地址
     */
    @POST("${SECOND_PATH}member/addr/{type}?remark=H5")
    fun addAddress(
        @Path("second_path") path: String,
        @Path("type") type: String,
        @Body address: ToCAddressEntity
    ): Observable<BaseResponseEntity<Int>>
}
