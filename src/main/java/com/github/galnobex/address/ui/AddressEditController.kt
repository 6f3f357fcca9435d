/*
 * Backs the address create/edit form through data binding. Each field setter stores its value and
 * notifies its own binding field plus canSubmit, so the submit state tracks every required input.
 * The secondary constructor pre-fills the fields from an existing AddressDTO and reads the manager
 * channel from the router's Address_Manager service, and that channel drives isNewAddress and the
 * region and street edit flags. Region and street are kept as name-to-code pairs, and choosing a
 * region clears the street. buildAddressDTO turns the current state back into an AddressDTO.
 */
package com.github.galnobex.address.ui

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.address.BR
import com.github.galnobex.address.R
import com.github.galnobex.address.domain.AddressDTO
import com.github.galnobex.address.domain.AddressDTO.RedundancyDTO
import com.github.galnobex.address_protocol.EAddrEditType
import com.github.galnobex.address_protocol.IAddressProtocol
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.utils.kt.empty

/**
 * @description：为地址新建、编辑显示的内容，获取最终提交数据
 */
internal class AddressEditController(
    @EAddrEditType private val addressType: Int,
    private val addressId: String?,
    private val needsDetail: Boolean = true
) :
    BaseObservable() {

    /**
     * This stays 0 when the primary constructor is used, which makes isNewAddress false and both
     * edit flags true.
     */
    private var managerType = 0

    constructor(addressType: Int, dto: AddressDTO?, needsDetail: Boolean = true) :
            this(addressType, dto?.id, needsDetail) {
        val protocol = RouterManager.getInstance().getService("Address_Manager", IAddressProtocol::class.java) as IAddressProtocol
        this.managerType = protocol.componentChannel
        dto?.let { addr ->
            userName = addr.userName
            mobile = addr.mobile
            detailAddress = addr.detailAds
            userNo = addr.userNoInfo
            isDefault = addr.isDefaultAddress
            addr.data?.let {
                // Record id and area code are kept here only to be echoed back as the last two
                // RedundancyDTO arguments in buildAddressDTO; this stays null for a new form.
                addressIdsPair = it.addrIdSafe to it.areaCodeSafe
                setRegion(it.provinceSafe, it.citySafe, it.areaSafe, it.provinceCodeSafe, it.cityCodeSafe, it.areaCodeSafe)
                // Must run after setRegion, because setRegion resets streetPair to null.
                setStreet(it.streetNameSafe, it.streetCodeSafe)
            }
        }
    }

    // 类型 2 为编辑
    val title: String
        get() = when (addressType) {
            2 -> "编辑地址"
            else -> "新建地址"
        }

    @get:Bindable
    var userName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.userName)
            // canSubmit is computed from this field, so it has to be re-notified whenever the
            // field changes.
            notifyPropertyChanged(BR.canSubmit)
        }

    @get:Bindable
    var mobile: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobile)
            notifyPropertyChanged(BR.canSubmit)
        }

    @get:Bindable
    val fullRegion: String?
        get() {
            // Joins the names that are set, separated by spaces. For example, province A, city B
            // and area C give "A B C", while province A alone gives "A " with a trailing space;
            // with nothing set the result is empty, which keeps canSubmit false.
            val str = StringBuilder()
            provincePair?.apply {
                str.append(first).append(" ")
            }
            cityPair?.apply {
                str.append(first).append(" ")
            }
            areaPair?.apply {
                str.append(first)
            }
            return str.toString()
        }
    private var provincePair: Pair<String, String>? = null
    private var cityPair: Pair<String, String>? = null
    private var areaPair: Pair<String, String>? = null

    /**
     * An empty name keeps the earlier pair for that level, so passing an empty area leaves the
     * previous area and its code in place.
     */
    fun setRegion(province: String, city: String, area: String, provinceCode: String, cityCode: String, areaCode: String) {
        if (province.isNotEmpty()) {
            provincePair = province to provinceCode
        }
        if (city.isNotEmpty()) {
            cityPair = city to cityCode
        }
        if (area.isNotEmpty()) {
            areaPair = area to areaCode
        }
        notifyPropertyChanged(BR.fullRegion)
        //改变省市区之后，将默认街道清空
        streetPair = null

        notifyPropertyChanged(BR.hasAreaCode)
        notifyPropertyChanged(BR.streetText)
        notifyPropertyChanged(BR.streetTextColor)
        // These bindings read the pairs or streetPair, so each must be refreshed after the pairs
        // change.
        notifyPropertyChanged(BR.canSubmit)
    }

    @get:Bindable
    val streetText: String?
        get() = streetPair?.first ?: "选择街道可提高物流效率"

    /**
     * Uses one color resource while no street is set and the other once one is, matching the hint
     * text shown by streetText.
     */
    @get:Bindable
    val streetTextColor: Int
        get() = if (streetPair == null) R.color.ui_color_898B8F else R.color.ui_color_242629
    private var streetPair: Pair<String, String>? = null

    /**
     * Does not notify canSubmit, because canSubmit never reads the street, so the street is
     * optional.
     */
    fun setStreet(street: String, code: String) {
        streetPair = street to code

        notifyPropertyChanged(BR.streetText)
        notifyPropertyChanged(BR.streetTextColor)
    }

    @get:Bindable
    var detailAddress: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.detailAddress)
            notifyPropertyChanged(BR.canSubmit)
        }

    @get:Bindable
    var userNo: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.userNo)
        }

    /**
     * Not bindable, so changing it notifies nothing.
     */
    var isDefault: Boolean = false

    // 必填项都已填写；needsDetail 时还需填写 userNo
    @get:Bindable
    val canSubmit: Boolean
        get() = !userName.isNullOrEmpty() &&
                !mobile.isNullOrEmpty() &&
                !fullRegion.isNullOrEmpty() &&
                !detailAddress.isNullOrEmpty() &&
                (!needsDetail || !userNo.isNullOrEmpty())

    val provinceName: String
        get() = provincePair?.first ?: ""
    val cityName: String
        get() = cityPair?.first ?: ""
    val areaName: String
        get() = areaPair?.first ?: ""
    val provinceCode: String
        get() = provincePair?.second ?: ""
    val cityCode: String
        get() = cityPair?.second ?: ""
    val areaCode: String
        get() = areaPair?.second ?: ""

    /**
     * True once a city or area is set with a non-empty code; a province alone never makes it true.
     */
    @get:Bindable
    val hasAreaCode: Boolean
        get() = lowestCode.isNotEmpty()

    /**
     * Picks the most specific level that is set: the area code, otherwise the city code, otherwise
     * empty. For example, a province and city with no area yields the city code.
     */
    val lowestCode: String
        get() = when {
            areaPair != null -> areaPair?.second
            cityPair != null -> cityPair?.second
            else -> ""
        } ?: ""
    private var addressIdsPair: Pair<String, String>? = null

    /**
     * The street slot takes the chosen street name, or an empty string when no street was chosen.
     */
    fun buildAddressDTO(): AddressDTO =
            AddressDTO(
                    addressId,
                    userName ?: userName.empty(),
                    mobile ?: mobile.empty(),
                    "",
                    streetPair?.first ?: "",
                    detailAddress ?: detailAddress.empty(),
                    isDefault,
                    userNo).apply {
                // Area comes before city here, then the street pair, three nulls, and the id pair
                // saved by the secondary constructor.
                data = RedundancyDTO(
                        provincePair?.first,
                        provincePair?.second,
                        areaPair?.first,
                        areaPair?.second,
                        cityPair?.first,
                        cityPair?.second,
                        streetPair?.first,
                        streetPair?.second,
                        null,
                        null,
                        null,
                        addressIdsPair?.first,
                        addressIdsPair?.second)
            }

    /**
     * True only when the channel read in the secondary constructor equals 1.
     */
    val isNewAddress: Boolean
        get() = managerType == 1

    // 渠道 3 时不可修改省市区
    val canEditRegion: Boolean
        get() = managerType != 3

    // 渠道 3 时不可修改街道
    val canEditStreet: Boolean
        get() = managerType != 3
}
