package com.github.galnobex.address.service

import android.content.Context
import android.content.Intent
import android.support.v4.util.ArrayMap
import com.github.galnobex.address.di.AddressComponent
import com.github.galnobex.address.di.AddressModule
import com.github.galnobex.address.domain.AddressDTO
import com.github.galnobex.address.ui.AddressManagerActivity
import com.github.galnobex.address.ui.ShippingAddressViewModel
import com.github.galnobex.address_protocol.IAddressProtocol
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.router_service.RouterManager
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * mode picks the key set that buildParams produces: 0 gives the short form, any other value the
 * extended form with codes.
 */
class AddressManagerProtocolImpl @Inject constructor(private val mode: Int) : IAddressProtocol {
    override fun init(context: Context?) {
        // Every call fetches the "Address_Manager" sub-component with a new AddressModule, so
        // init, the select key, delegates and release all go through its addressCase.
        RouterManager.getInstance().getSubComponent<AddressModule, AddressComponent>(
            "Address_Manager",
            AddressModule()
        ).addressCase.setup(context)
    }

    override fun launch(context: Context?, requestCode: Int) {
        // context must not be null here; a null throws NullPointerException.
        AddressManagerActivity.launch(context!!, false, requestCode)
    }

    override fun getSelectStatusKey(): String {
        return RouterManager.getInstance().getSubComponent<AddressModule, AddressComponent>(
            "Address_Manager",
            AddressModule()
        ).addressCase.getSelectStatusKey()
    }

    /**
     * viewtype is not used; the same delegate stream is returned for every value.
     */
    override fun observeDelegates(viewtype: Int): Observable<IRVItemDelegate> {
        return RouterManager.getInstance().getSubComponent<AddressModule, AddressComponent>(
            "Address_Manager",
            AddressModule()
        ).addressCase.observeDelegates()
    }

    override fun handleIntent(intent: Intent?, delegateAction: Consumer<IRVItemDelegate>?) {
        // Only intents with this action and a non-empty JSON extra reach delegateAction; all
        // others are ignored.
        intent?.let {
            if (it.action == "ADDRESS_KEY_INTENT_ACTION_NAME") {
                // The extra is typed non-null, so a missing extra throws here instead of being
                // skipped.
                val dataJson: String = it.getStringExtra("INTENT_KEY_DATA_ADDRESS_DTO")
                if (dataJson.isNotEmpty()) {
                    // Gson fills fields directly, so data and other fields carry whatever the JSON
                    // holds, including null.
                    val dto = Gson().fromJson<AddressDTO>(dataJson, AddressDTO::class.java)
                    if (dto != null && delegateAction != null) {
                        delegateAction.accept(ShippingAddressViewModel(0, dto))
                    }
                }


            }
        }
    }

    override fun buildParams(delegate: IRVItemDelegate?): ArrayMap<String, Any> {
        return ArrayMap<String, Any>().apply {
            // Any other delegate, or one without data, yields an empty map.
            if (delegate is ShippingAddressViewModel && delegate.data is AddressDTO) {
                val add = delegate.data as AddressDTO
                if (mode == 0) {
                    // Without data (a DTO built by the plain constructor), no keys are put at all,
                    // not even id.
                    add.data?.let {
                        put("address", add.detailAds)
                        put("id", add.id)
                        put("area", it.area)
                        put("city", it.city)
                        put("province", it.province)
                        put("telno", add.mobile)
                        put("userName", add.userName)
                    }
                } else {
                    add.data?.let {
                        put("id", add.id)
                        put("provinceName", it.province)
                        put("districtName", it.area)
                        put("cityName", it.city)
                        // streetName, idCardNo and zipCode are only sent when non-empty;
                        // streetCode whenever non-null.
                        if (add.street.isNotEmpty()) {
                            put("streetName", add.street)
                        }
                        put("address", add.detailAds)
                        put("mobile", add.mobile)
                        put("name", add.userName)
                        if (add.userNoInfo?.isNotEmpty() == true) {
                            put("idCardNo", add.userNoInfo)
                        }
                        // Codes go through the Safe getters, so a null code is sent as the
                        // nullToEmpty() value rather than left out.
                        add.data?.let { m ->
                            put(
                                "provinceCode",
                                m.provinceCodeSafe
                            )
                            put("cityCode", m.cityCodeSafe)
                            put("districtCode", m.areaCodeSafe)
                            m.streetCode?.let { sC ->
                                put("streetCode", sC)
                            }
                            if (!m.zipCode.isNullOrEmpty()) {
                                put("zipCode", m.zipCodeSafe)
                            }

                        }
                    }

                }
            }
        }

    }

    override fun release() {
        RouterManager.getInstance().getSubComponent<AddressModule, AddressComponent>(
            "Address_Manager",
            AddressModule()
        ).addressCase.release()
    }

    override fun currentMode(): Int {
        return mode
    }
}
