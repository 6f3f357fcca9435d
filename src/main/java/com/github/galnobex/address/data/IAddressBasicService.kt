/*
 * Declares Retrofit GET endpoints for base address data: the full name list, the villages of one
 * districtId, and the address data version. Each call takes the prefix that Retrofit substitutes
 * for second_path and returns an RxJava Observable of the response wrapper.
 */
package com.github.galnobex.address.data

import com.github.galnobex.net.retrofit.BaseResponseEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 地址操作服务
 */
interface IAddressBasicService {

    @GET("${SECOND_PATH}base/address/getAllNameThree?remark=H5")
    fun getAllNameThree(
        @Path("second_path") path: String
    ): Observable<BaseResponseEntity<Province3DListResponseEntity>>

    @GET("${SECOND_PATH}base/address/getVillagesList?remark=H5")
    fun getVillagesList(
        @Path("second_path") path: String,
        @Query("districtId") districtId: String
    ): Observable<BaseResponseEntity<MutableList<ProvinceItemEntity>>>

    @GET("${SECOND_PATH}base/address/selectAddrVersion?remark=H5")
    fun getAddressVersion(
        @Path("second_path") path: String
    ): Observable<BaseResponseEntity<AddressVersionResponseEntity>>
}
