/*
 * Fetches address reference data over the network: the full province tree, the current address
 * version and the streets of one district. Each call builds an IAddressBasicService from
 * ApiConnectionSingleImpl against the configured base URL and passes the configured second path.
 * Each call then flattens the raw response through unwrapResponse. Both config values are read
 * once, when the controller is constructed, and every call shares them, including calls made
 * through subclasses.
 */
package com.github.galnobex.address.data

import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.unwrapResponse
import com.github.galnobex.utils.PropertyUtils
import io.reactivex.Observable
import javax.inject.Inject

open class AddressController @Inject constructor() : ABaseController() {

    private val basicUrl = PropertyUtils.getConfigValue("address_basic_url")
    private val secondPath = PropertyUtils.getConfigValue("address_second_path")

    fun loadAllProvinces(): Observable<Province3DListResponseEntity> {
        return ApiConnectionSingleImpl.getInstance().createService(
            basicUrl,
            IAddressBasicService::class.java
        ).getAllNameThree(secondPath)
            .flatMap {
                unwrapResponse(it)
            }
    }

    fun checkAddressVersion() : Observable<AddressVersionResponseEntity> {
        return ApiConnectionSingleImpl.getInstance().createService(
            basicUrl,
            IAddressBasicService::class.java
        ).getAddressVersion(secondPath)
            .flatMap {
                unwrapResponse(it)
            }
    }

    /**
     * districtId is sent unchanged after secondPath, and the unwrapped result is a flat list of
     * items rather than a nested tree.
     */
    fun loadProvinceStreets(districtId: String): Observable<List<ProvinceItemEntity>> {
        return ApiConnectionSingleImpl.getInstance().createService(
            basicUrl,
            IAddressBasicService::class.java
        ).getVillagesList(secondPath, districtId)
            .flatMap {
                unwrapResponse(it)
            }
    }
}
