/*
 * Holds one shipping address for display and for building request parameters. It is built directly
 * or from a ToCAddressEntity, and only the entity route also fills the nested RedundancyDTO with
 * region names, codes and ids. Display helpers join fields into strings. The Safe getters swap
 * null region values for the result of nullToEmpty().
 */
package com.github.galnobex.address.domain

import com.github.galnobex.address.data.ToCAddressEntity
import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.StringUtils
import com.github.galnobex.utils.kt.nullToEmpty

/**
 * Calls BaseEntity's no-argument constructor, and every val is fixed at construction.
 */
class AddressDTO : BaseEntity {
    val id: String?
    val userName: String
    val mobile: String
    /**
     * Private, so outside this class the province shows up only through detailAddressStr. Request
     * parameters take region names from data instead.
     */
    private val province: String
    val street: String
    val detailAds: String
    var isDefaultAddress: Boolean
    var isAddressSel: Boolean = false

    /**
     * Taken from the entity's idCard(). getAddressParams sends it as idCardNo only when it is
     * non-empty.
     */
    val userNoInfo: String?

    var isDelete: Boolean = false
    var isOnlyOne = false

    /**
     * Stays null after the primary constructor, and only the entity constructor fills it. While it
     * is null, getAddressParams puts no keys at all.
     */
    var data: RedundancyDTO? = null

    constructor(
        id: String?,
        userName: String, mobile: String,
        province: String, street: String, detailAds: String,
        isDefaultAddress: Boolean, userNoInfo: String?
    ) : super() {
        this.id = id
        this.userName = userName
        this.mobile = mobile
        this.province = province
        this.street = street
        this.detailAds = detailAds
        this.isDefaultAddress = isDefaultAddress
        this.userNoInfo = userNoInfo
    }

    /**
     * The province used by detailAddressStr comes from provinceFix, while data.province takes
     * entity.province(), so the two can differ. streetName() feeds both street and
     * data.streetName.
     */
    constructor(entity: ToCAddressEntity) : this(
        entity.id(),
        entity.consignee(),
        entity.phoneNumber(),
        entity.provinceFix,
        entity.streetName(),
        entity.detailedAddress(),
        entity.isDefault,
        entity.idCard()
    ) {
        data = RedundancyDTO(
            entity.province(),
            entity.provinceCode(),
            entity.area(),
            entity.areaCode(),
            entity.city(),
            entity.cityCode(),
            entity.streetName(),
            entity.streetCode(),
            entity.userCode(),
            entity.userId(),
            entity.zipCode(),
            entity.addrId(),
            entity.addressCode()
        )
    }


    /**
     * Kotlin property syntax such as add.mobile still reads the raw field, not this result.
     */
    fun mobile(): String {
        return StringUtils.mobileSecurityChange(mobile)
    }

    /**
     * Joins with single spaces and keeps empty parts, so province "P", street "" and detail "D"
     * give "P  D" with two spaces.
     */
    fun detailAddressStr(): String {
        return "$province $street $detailAds"
    }

    /**
     * Only flags the item, and nothing in this class sets isDelete back to false.
     */
    fun deleteItem() {
        isDelete = true
    }

    fun addressBasicInfo(): String {
        return "$userName ${mobile()}"
    }

    /**
     * Region names, codes and ids copied from the entity. Every field may be null.
     */
    class RedundancyDTO(
        val province: String?,
        val provinceCode: String?,
        val area: String?,
        val areaCode: String?,
        val city: String?,
        val cityCode: String?,
        val streetName: String?,
        val streetCode: String?,
        val userCode: String?,
        val userId: String?,
        val zipCode: String?,
        val addrId: String?,
        val addressCode: String?
    ) {

        /**
         * Each Safe getter returns the field when it is non-null, and otherwise what nullToEmpty()
         * gives for null. userCode, userId and addressCode have no Safe getter.
         */
        val provinceSafe: String get() = province ?: province.nullToEmpty()

        val provinceCodeSafe: String get() = provinceCode ?: provinceCode.nullToEmpty()

        val areaSafe: String get() = area ?: area.nullToEmpty()

        val areaCodeSafe: String get() = areaCode ?: areaCode.nullToEmpty()

        val citySafe: String get() = city ?: city.nullToEmpty()

        val cityCodeSafe: String get() = cityCode ?: cityCode.nullToEmpty()

        val streetNameSafe: String get() = streetName ?: streetName.nullToEmpty()

        val streetCodeSafe: String get() = streetCode ?: streetCode.nullToEmpty()

        val zipCodeSafe: String get() = zipCode ?: zipCode.nullToEmpty()

        val addrIdSafe: String get() = addrId ?: addrId.nullToEmpty()

    }


}
