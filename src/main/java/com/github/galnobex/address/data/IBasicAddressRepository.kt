package com.github.galnobex.address.data

import io.reactivex.Observable

/**
 * 地址基础服务
 */
interface IBasicAddressRepository {
    fun loadChildren(areaId: String): Observable<MutableList<ProvinceItemEntity>>

    fun clearCache()

    fun getVersion(): String
}
