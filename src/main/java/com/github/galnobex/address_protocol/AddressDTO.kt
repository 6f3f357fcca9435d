/*
 * Holds one delivery address (contact name, phone, province, street and detail) along with
 * list-state flags for default, deleted, selected and only-one. It builds display strings from
 * these fields, and the phone number always goes through StringUtils.mobileSecurityChange before
 * it is shown.
 */
package com.github.galnobex.address_protocol

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.address.domain.AddressDTO.RedundancyDTO
import com.github.galnobex.utils.StringUtils

class AddressDTO(id: String?, userName: String, mobile: String,
                 province: String,
                 street: String,
                 detailAds: String,
                 defaultAddress: Boolean,
                 userNoInfo: String?) : BaseEntity() {
    private val id: String?
    val userName: String
    private val province: String
    val street: String
    val detailAds: String
    var isDefaultAddress: Boolean = false

    var isDelete: Boolean = false

    val mobile: String
    var data: RedundancyDTO? = null
    private val userNoInfo: String?
    var isAddressSel: Boolean = false
    var isOnlyOne: Boolean = false


    /**
     * Only the returned string is transformed; the mobile property keeps the raw number.
     */
    fun mobile(): String {
        return StringUtils.mobileSecurityChange(mobile)
    }

    fun getId(): String? {
        return id
    }

    fun getUserNoInfo(): String? {
        return userNoInfo
    }

    init {
        this.id = id
        this.userName = userName
        this.mobile = mobile
        this.province = province
        this.street = street
        this.detailAds = detailAds
        this.isDefaultAddress = defaultAddress
        this.userNoInfo = userNoInfo
    }


    /**
     * Joins the parts with single spaces, so "A", "B" and "C" give "A B C"; empty parts still
     * leave their spaces.
     */
    fun detailAddressStr(): String {
        return "$province $street $detailAds"
    }


    /**
     * Only sets the flag; every other field keeps its value.
     */
    fun deleteItem() {
        isDelete = true;
    }


    /***
     * name + Phone
     */
    fun addressBasicInfo(): String {
        return "$userName ${mobile()}"
    }


}
