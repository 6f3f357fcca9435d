package com.github.galnobex.ubt.model

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.ubtservice.enums.EEventAC
import com.google.gson.annotations.SerializedName

/**
 * Event record sent in the "eventList" body of a post; every field is optional except that
 * isDirty() requires spm and actionType.
 */
class UBTEntity : BaseEntity() {

    var spm: String? = null

    /**
     * anchor clicked or fired
     */
    @EEventAC
    var actionType: String? = null

    /**
     * jump spm
     */
    var refSpm: String? = null

    /**
     * ubt type: client/ for client single event  history/ for offline event
     */
    var logType: String? = null

    /**
     * event happen time
     */
    var clientTs: Long = 0

    /**
     * generate clientId when initial sdk
     */
    var clientId: String? = null

    /**
     * default to 0 -> portrait 1 -> landscape
     */
    var orientation = 0

    /**
     * mac address
     */
    var mac: String? = null

    /**
     * IMEI number
     */
    var deviceId: String? = null

    /**
     * IMEI / NONE
     */
    var deviceIdType: String? = null

    /**
     * android os version
     */
    var osVersion: String? = null

    /**
     * app version
     */
    var appVersion: String? = null

    /**
     * unique id generated when login
     */
    var userId: String? = null

    /**
     * android id
     */
    var androidId: String? = null

    /**
     * network environment type
     */
    var network: String? = null
    var download: String? = null

    /**
     * spm event param
     */
    @SerializedName("mainProperties")
    var tbp: Map<String, Any>? = null

    /**
     * Serialized as "currentProperties"; a null map is left for the serializer to handle.
     */
    @SerializedName("currentProperties")
    var cbp: Map<String, Any>? = null

    /**
     * event url
     */
    var url: String? = null

    /**
     * android/ios
     */
    var platform: String? = null

    /**
     * SDK version
     */
    var sdkVersion: String? = null

    /**
     * carrier name
     */
    var carrier: String? = null

    var mi: String? = null

    /**
     * latitude
     */
    var lat: Double? = null

    /**
     * longitude
     */
    var lon: Double? = null

    /**
     * country code "CA"
     */
    var country: String? = null

    /**
     * province "BC"
     */
    var province: String? = null

    /**
     * city "Vancouver"
     */
    var city: String? = null

    /**
     * special search id
     */
    var pvid: String? = null

    var tab: String? = null

    var utm: String? = null

    /**
     * check event for lack of params
     */
    fun isDirty(): Boolean {
        // Only spm and actionType are checked; every other null field still counts as clean.
        return spm == null || actionType == null
    }
}
