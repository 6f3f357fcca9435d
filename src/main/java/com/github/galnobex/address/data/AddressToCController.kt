/*
 * Adds the signed-in user's own addresses to the inherited reference-data calls: paging through
 * the user's list, inserting or updating an address, and fetching the default one. Each method
 * first looks up the user id from the UserCenter service through RouterManager, and the token
 * where one is sent. It then calls IToCAddressService on the user-centre URL and path, which are
 * read once at construction. List and save results pass through unwrapResponse, while the
 * default-address call checks success and data itself.
 */
package com.github.galnobex.address.data

import com.github.galnobex.net.exception.NetCustomerException
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.unwrapResponse
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.PropertyUtils
import io.reactivex.Observable
import javax.inject.Inject

class AddressToCController @Inject constructor() : AddressController() {

    private val ucBasicUrl = PropertyUtils.getConfigValue("uc_basic_url")
    private val ucSecondPath = PropertyUtils.getConfigValue("uc_second_path")

    /**
     * Page size is fixed at 10 and pageIndex is sent unchanged. The user id and token are looked
     * up when this method is called, not on subscribe, and any exception from those lookups
     * reaches the caller directly.
     */
    fun loadUserAddressList(pageIndex: Int): Observable<List<ToCAddressEntity>> {

        val userId =
            RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
            )
                .getUserInfo().userId
        val token =
            RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
            )
                .getUserToken()

        return ApiConnectionSingleImpl.getInstance().createService(
            ucBasicUrl,
            IToCAddressService::class.java
        )
            .selectAddressPage(
                ucSecondPath,
                mutableMapOf("userId" to userId, "token" to token, "pageIndex" to pageIndex, "pageSize" to 10)
            )
            .flatMap {
                unwrapResponse(it)
            }.flatMap {
                // A successful page whose results are null becomes an error, not an empty list, so
                // subscribers must handle onError for that case.
                if (it.results == null) {
                    Observable.error<List<ToCAddressEntity>>(NullPointerException("空数据"))
                } else {
                    Observable.just(it.results)
                }
            }
    }

    fun saveUserAddress(type: Int, entity: ToCAddressEntity): Observable<Boolean> {
        // Failures while reading the user id or token are printed and swallowed, so the request
        // still goes out with whatever userId and token the entity already held.
        try {
            entity.userId = RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
            )
                .getUserInfo().userId
            entity.token = RouterManager.getInstance().getService(
                "UserCenter",
                IUserCenterProtocol::class.java
            )
                .getUserToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ApiConnectionSingleImpl.getInstance().createService(
            ucBasicUrl,
            IToCAddressService::class.java
        )
            .addAddress(
                ucSecondPath,
                // 0 adds a new address, 4 sets the default one, anything else updates
                when (type) {
                    0 -> "insertAddr"
                    4 -> "updateDefault"
                    else -> "update"
                },
                entity
            )
            .flatMap {
                unwrapResponse(it)
            }.map {
                // Only an unwrapped value of exactly 1 maps to true; for example, 0 or 2 gives
                // false rather than an error.
                it == 1
            }
    }

    fun loadDefaultAddress(): Observable<ToCAddressEntity> {
        // Only the user id is sent here, with no token, unlike the list and save calls.
        val userId = RouterManager.getInstance().getService(
            "UserCenter",
            IUserCenterProtocol::class.java
        )
            .getUserInfo().userId

        return ApiConnectionSingleImpl.getInstance().createService(
            ucBasicUrl,
            IToCAddressService::class.java
        )
            .getDefaultAddress(ucSecondPath, mutableMapOf("userId" to userId))
            .flatMap {
                // This response skips unwrapResponse. A failed response keeps the server's code
                // and message. A successful one with null data becomes NetCustomerException with
                // code 66 and the same message.
                when {
                    !it.isSuccess -> Observable.error(NetCustomerException(it.code, it.message))
                    it.data == null -> Observable.error(NetCustomerException(66, it.message))
                    else -> Observable.just(it.data)
                }
            }
    }
}
