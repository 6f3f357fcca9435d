/*
 * Declares Retrofit endpoints for the user's saved addresses: reading the default and the full
 * list, deleting an address or making it the default by its id, and writing a whole
 * SYAddressEntity as the request body. Each call takes the second_path prefix, and write calls
 * return a Boolean inside the response wrapper.
 */
package com.github.galnobex.address.data

import com.github.galnobex.net.retrofit.BaseResponseEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 地址操作服务
 */
interface ISYAddressService {

    @GET("${SECOND_PATH}one/user/v1/address/default?remark=H5")
    fun getDefaultAddress(
        @Path("second_path") path: String
    ): Observable<BaseResponseEntity<SYAddressEntity>>

    @GET("${SECOND_PATH}one/user/v1/addresses?remark=H5")
    fun getAddresses(
        @Path("second_path") path: String
    ): Observable<BaseResponseEntity<MutableList<SYAddressEntity>>>

    /**
     * Update and add share one URL and body type; only PUT versus POST tells them apart.
     */
    @PUT("${SECOND_PATH}one/user/v1/address?remark=H5")
    fun updateAddress(
        @Path("second_path") path: String,
        @Body address: SYAddressEntity
    ): Observable<BaseResponseEntity<Boolean>>

    @POST("${SECOND_PATH}one/user/v1/address?remark=H5")
    fun addAddress(
        @Path("second_path") path: String,
        @Body address: SYAddressEntity
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * addressId fills a path segment, so Retrofit URL-encodes it.
     */
    @DELETE("${SECOND_PATH}one/user/v1/address/{addressId}?remark=H5")
    fun deleteAddress(
        @Path("second_path") path: String,
        @Path("addressId") addressId: String
    ): Observable<BaseResponseEntity<Boolean>>

    @PUT("${SECOND_PATH}one/user/v1/address/{addressId}/default?remark=H5")
    fun setDefaultAddress(
        @Path("second_path") path: String,
        @Path("addressId") addressId: String
    ): Observable<BaseResponseEntity<Boolean>>
}
