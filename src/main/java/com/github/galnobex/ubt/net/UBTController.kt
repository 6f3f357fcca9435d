/*
 * Builds the two network calls for behaviour tracking. One registers the device for a client id,
 * sending a map of fixed values and EnvironmentController readings. The other uploads a batch of
 * UBTEntity events. Both create the IUBTNetService service at BASIC_SCHEME through
 * ApiConnectionSingleImpl and unwrap each response with toObservable. Both add an IO scheduler
 * only when sync is false. The controller is a lazily created singleton.
 */
package com.github.galnobex.ubt.net

import android.content.Context
import android.text.TextUtils
import com.github.galnobex.controller.EnvironmentController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.toObservable
import com.github.galnobex.ubt.model.UBTClientIdModel
import com.github.galnobex.ubt.model.UBTEntity
import com.github.galnobex.ubt.service.impl.UBTProtocolImpl
import com.github.galnobex.utils.DisplayUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UBTController {
    companion object {
        private var instance: UBTController? = null

        private val lock = Any()

        /**
         * Double-checked creation: the outer check avoids locking once the instance exists, and
         * the inner check stops two threads that both saw null from each building one.
         */
        fun getInstance(): UBTController {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = UBTController()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Evaluated once, when the singleton is constructed, so later base URL changes are not picked
     * up by this instance.
     */
    private val BASIC_SCHEME = UBTProtocolImpl.getBaseUrl()

    fun getClientId(sync: Boolean): Observable<UBTClientIdModel> {
        val platform: String? = EnvironmentController.getInstance().getPlatform()
        val androidId: String? = EnvironmentController.getInstance().getHost()
        val mac: String? = EnvironmentController.getInstance().getBuildType()
        val paramsMap = mutableMapOf<String, Any?>(
            Pair("platform", "android"),
            Pair("deviceType", "phone"),
            Pair("deviceBrand", EnvironmentController.getInstance().getRegion()),
            Pair("deviceModel", EnvironmentController.getInstance().getSecret()),
            Pair("screenX", DisplayUtils.getScreenWidth(EnvironmentController.getInstance().getApplication() as Context)),
            Pair("screenY", DisplayUtils.getScreenHeight(EnvironmentController.getInstance().getApplication() as Context)),
            Pair("osType", "android"),
            Pair("osVersion", EnvironmentController.getInstance().getLanguage()),
            Pair("appId", "2"),
            Pair("appVersion", EnvironmentController.getInstance().getAppChannel()),
            Pair("sdkVersion", "1.1.1"),
            Pair("ua", EnvironmentController.getInstance().getToken()),
            Pair("download", EnvironmentController.getInstance().getDeviceId())
        )
        // A null or empty value sends deviceIdType "NONE" and leaves deviceId out; otherwise it
        // sends "IMEI" with the value as deviceId.
        if (platform == null || TextUtils.isEmpty(platform)) {
            paramsMap["deviceIdType"] = "NONE"
        } else {
            paramsMap["deviceIdType"] = "IMEI"
            paramsMap["deviceId"] = platform
        }
        // The androidId and mac keys are added only for non-empty values, so the map never carries
        // them as null or "".
        if (androidId != null && TextUtils.isEmpty(androidId).not()) {
            paramsMap["androidId"] = androidId
        }
        if (mac != null && TextUtils.isEmpty(mac).not()) {
            paramsMap["mac"] = mac
        }
        var observable: Observable<UBTClientIdModel> = ApiConnectionSingleImpl.getInstance()
            .createService(BASIC_SCHEME, IUBTNetService::class.java)
            .createClient(paramsMap)
            .flatMap {
                // Replaces each response with the observable that toObservable derives from it.
                it.toObservable()
            }
        // With sync true no scheduler is set, so the request runs on whichever thread subscribes.
        if (!sync) {
            observable = observable.subscribeOn(Schedulers.io())
        }
        return observable
    }

    fun postEventList(eventList: List<UBTEntity>, sync: Boolean): Observable<Boolean> {
        // The whole list is sent in one request under the single key "eventList".
        var observable = ApiConnectionSingleImpl.getInstance()
            .createService(BASIC_SCHEME, IUBTNetService::class.java)
            .listEvents(mutableMapOf<String, Any?>(Pair("eventList", eventList)))
            .flatMap {
                it.toObservable()
            }
        if (!sync) {
            observable = observable.subscribeOn(Schedulers.io())
        }
        return observable
    }
}
