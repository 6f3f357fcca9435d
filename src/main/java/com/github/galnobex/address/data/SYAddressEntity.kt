/*
 * Models one saved address, read by Gson through the serialized names shown or built from an
 * AddressDTO. Nullable fields are exposed through accessors that substitute a fallback instead of
 * returning null. provinceFix joins the region parts into one display line.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address_protocol.AddressDTO
import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.empty
import com.google.gson.annotations.SerializedName

class SYAddressEntity(
    @SerializedName("addressCode")
    private val id: String?,
    private val province: String?,
    private val provinceCode: String?,
    private val area: String?,
    private val areaCode: String?,
    private val city: String?,
    private val cityCode: String?,
    @SerializedName("contact")
    private val consignee: String?,
    @SerializedName("isDefault")
    private val defaultFlag: Boolean?,
    @SerializedName("mobile")
    private val phoneNumber: String?,
    private val zipCode: String?,
    @SerializedName("street")
    private val detailedAddress: String?
) : BaseEntity() {
    /**
     * All region fields come from dto.data, so they are all null when data is null; zip code is
     * never copied, so zipCode() always falls back for DTO-built entities.
     */
    constructor(dto: AddressDTO) : this(
        dto.getId(),
        dto.data?.province,
        dto.data?.provinceCode,
        dto.data?.area,
        dto.data?.areaCode,
        dto.data?.city,
        dto.data?.cityCode,
        dto.userName,
        dto.isDefaultAddress,
        dto.mobile,
        null,
        dto.detailAds
    )

    fun id(): String = id ?: id.empty()

    fun province(): String = province ?: province.empty()

    fun provinceCode(): String = provinceCode ?: provinceCode.empty()

    fun area(): String = area ?: area.empty()

    fun areaCode(): String = areaCode ?: areaCode.empty()

    fun city(): String = city ?: city.empty()

    fun cityCode(): String = cityCode ?: cityCode.empty()

    fun consignee(): String = consignee ?: consignee.empty()

    /**
     * A missing isDefault value counts as not default.
     */
    val isDefault: Boolean
        get() = defaultFlag ?: false

    fun detailedAddress(): String = detailedAddress ?: detailedAddress.empty()

    fun phoneNumber(): String = phoneNumber ?: phoneNumber.empty()

    fun zipCode(): String = zipCode ?: zipCode.empty()

    /**
     * Appends each non-null part followed by a space, in province, city, area order, so the result
     * keeps a trailing space; e.g. province "A", city null, area "C" gives "A C ".
     */
    val provinceFix: String
        get() = StringBuilder().also { sb ->
            province?.let {
                sb.append(it)
                sb.append(" ")
            }
            city?.let {
                sb.append(it)
                sb.append(" ")
            }
            area?.let {
                sb.append(it)
                sb.append(" ")
            }
        }.toString()
}
