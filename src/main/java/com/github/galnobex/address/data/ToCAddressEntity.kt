/*
 * Holds an address in the shape that is sent to and from the server. Gson maps the private fields
 * by name, with defaultFlag and deletedFlag renamed to "isDefault" and "isDeleted". A second
 * constructor copies an AddressDTO into this shape. The accessors turn each null string field into
 * the empty() fallback and each null flag into false, so readers never handle null. Only userId
 * and token can change after construction.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.empty
import com.google.gson.annotations.SerializedName

/**
 * User address as the user-center service (member/addr/...) sends and receives it.
 */
class ToCAddressEntity(
    private val id: String?,
    private val consignee: String?,
    private val phoneNumber: String?,
    private val province: String?,
    private val provinceCode: String?,
    private val city: String?,
    private val cityCode: String?,
    private val area: String?,
    private val areaCode: String?,
    private val streetName: String?,
    private val streetCode: String?,
    private val detailedAddress: String?,
    private val idCard: String?,
    private val userCode: String?,
    var userId: String?,
    private val zipCode: String?,
    private val addrId: String?,
    private val addressCode: String?,
    @SerializedName("isDefault")
    private val defaultFlag: Boolean?,
    @SerializedName("isDeleted")
    private val deletedFlag: Boolean?
) : BaseEntity() {
    /**
     * token is declared outside both constructors, so neither one sets it; it starts null until a
     * caller assigns it.
     */
    var token: String? = null

    /**
     * Copies dto.userName into consignee, dto.mobile into phoneNumber, dto.detailAds into
     * detailedAddress and dto.userNoInfo into idCard. Every region, code and id field comes from
     * dto.data, so a DTO whose data is null leaves all of those fields null, and their accessors
     * then return the fallback.
     */
    constructor(dto: AddressDTO) : this(
        dto.id, dto.userName, dto.mobile,
        dto.data?.province, dto.data?.provinceCode,
        dto.data?.city, dto.data?.cityCode,
        dto.data?.area, dto.data?.areaCode,
        dto.data?.streetName, dto.data?.streetCode,
        dto.detailAds, dto.userNoInfo,
        dto.data?.userCode, dto.data?.userId, dto.data?.zipCode,
        dto.data?.addrId, dto.data?.addressCode,
        dto.isDefaultAddress, dto.isDelete
    )

    /**
     * Every accessor below follows the same rule: it returns the stored field, or, when that field
     * is null, the result of calling the empty() extension on the null field.
     */
    fun id(): String = id ?: id.empty()
    fun consignee(): String = consignee ?: consignee.empty()
    fun phoneNumber(): String = phoneNumber ?: phoneNumber.empty()
    fun province(): String = province ?: province.empty()
    fun provinceCode(): String = provinceCode ?: provinceCode.empty()
    fun city(): String = city ?: city.empty()
    fun cityCode(): String = cityCode ?: cityCode.empty()
    fun area(): String = area ?: area.empty()
    fun areaCode(): String = areaCode ?: areaCode.empty()
    fun streetName(): String = streetName ?: streetName.empty()
    fun streetCode(): String = streetCode ?: streetCode.empty()
    fun detailedAddress(): String = detailedAddress ?: detailedAddress.empty()
    fun idCard(): String = idCard ?: idCard.empty()
    fun userCode(): String = userCode ?: userCode.empty()
    fun userId(): String = userId ?: userId.empty()
    fun zipCode(): String = zipCode ?: zipCode.empty()
    fun addrId(): String = addrId ?: addrId.empty()
    fun addressCode(): String = addressCode ?: addressCode.empty()

    /**
     * A missing or null "isDefault" reads as false, so such an address is never treated as the
     * default one.
     */
    val isDefault: Boolean
        get() = defaultFlag ?: false

    /**
     * Likewise, a null "isDeleted" reads as false, meaning not deleted.
     */
    val isDeleted: Boolean
        get() = deletedFlag ?: false

    /**
     * Province, city and area joined, each followed by a space, skipping nulls.
     */
    val provinceFix: String
        get() = listOfNotNull(province, city, area).joinToString("") { "$it " }
}
