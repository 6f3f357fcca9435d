/*
 * Declares access to region items by id, a version check and the cached province JSON.
 */
package com.github.galnobex.address.data

import io.reactivex.Observable

/**
 * 地址基础服务
 */
interface IBasicAddressRepository {
    fun getProvinceItems(distinguishId: String): Observable<List<ProvinceItemEntity>>

    fun checkProvinceVersion()

    fun getCacheProvinceJson(): String
}
