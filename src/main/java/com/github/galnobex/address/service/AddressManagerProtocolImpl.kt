/*
 * Implements IAddressProtocol by passing work to the address case of the "Address_Manager" router
 * sub-component. That work is clearing caches, reading a title, fetching the default shipping
 * address as an item delegate and clearing user addresses. An address picked on another screen
 * comes back as Gson JSON in an intent extra and is wrapped in a ShippingAddressViewModel.
 * getAddressParams later flattens such a delegate into a key-value map, and mode decides which
 * keys it gets. This object keeps no state beyond mode.
 */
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
 * mode picks the key set that getAddressParams produces: 0 gives the short form, any other value the
 * extended form with codes.
 */
class AddressManagerProtocolImpl @Inject constructor(private val mode: Int) : IAddressProtocol {
    /**
     * Only clears cached basic data in the address case, passing context along as received.
     */
    override fun onAttach(context: Context?) {
        // Every call fetches the "Address_Manager" sub-component with a new AddressModule, so
        // onAttach, the province data, delegates and reset all go through its address case.
        RouterManager.getInstance().getSubComponent<AddressComponent>(
            "Address_Manager",
            AddressModule()
        ).getAddressCase().clearBasicCache(context)
    }

    /**
     * context must be non-null, because !! throws NullPointerException before the launch. false
     * and requestCode go to AddressManagerActivity.launch unchanged.
     */
    override fun openAddressManager(context: Context?, requestCode: Int) {
        AddressManagerActivity.launch(context!!, false, requestCode)
    }

    /**
     * Nothing is cached here, so each call asks a freshly fetched sub-component for the title
     * again.
     */
    override fun getAddressTitle(): String {
        return RouterManager.getInstance().getSubComponent<AddressComponent>(
            "Address_Manager",
            AddressModule()
        ).getAddressCase().getBasicData()
    }

    /**
     * The emitted delegate comes straight from requestUserDefaultShippingAddress() of the address
     * case.
     */
    override fun getAddressItem(viewtype: Int): Observable<IRVItemDelegate> {
        return RouterManager.getInstance().getSubComponent<AddressComponent>(
            "Address_Manager",
            AddressModule()
        ).getAddressCase().requestUserDefaultShippingAddress()
    }

    /**
     * Does nothing when the intent is null, when its action is not exactly
     * "ADDRESS_KEY_INTENT_ACTION_NAME", or when delegateAction is null.
     */
    override fun parseAddressIntent(intent: Intent?, delegateAction: Consumer<IRVItemDelegate>?) {
        intent?.let {
            if (it.action == "ADDRESS_KEY_INTENT_ACTION_NAME") {
                // A missing or empty extra is skipped.
                val dataJson: String? = it.getStringExtra("INTENT_KEY_DATA_ADDRESS_DTO")
                if (!dataJson.isNullOrEmpty()) {
                    // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught
                    // here. A null result is skipped below.
                    val dto = Gson().fromJson<AddressDTO>(dataJson, AddressDTO::class.java)
                    if (dto != null && delegateAction != null) {
                        // The wrapper is the type getAddressParams accepts, so a delegate produced
                        // here can be flattened later.
                        delegateAction.accept(ShippingAddressViewModel(0, dto))
                    }
                }


            }
        }
    }

    /**
     * Returns an empty map unless the delegate is a ShippingAddressViewModel holding an AddressDTO
     * whose data is non-null.
     */
    override fun getAddressParams(delegate: IRVItemDelegate?): ArrayMap<String, Any> {
        return ArrayMap<String, Any>().apply {
            if (delegate is ShippingAddressViewModel && delegate.data is AddressDTO) {
                val add = delegate.data as AddressDTO
                // Short form of seven keys, written as they are, so a null id or region name is
                // stored as a null value.
                if (mode == 0) {
                    add.data?.let {
                        put("address", add.detailAds)
                        put("id", add.id)
                        put("area", it.area)
                        put("city", it.city)
                        put("province", it.province)
                        // telno here and mobile in the extended form both read the raw property,
                        // not the mobile() result.
                        put("telno", add.mobile)
                        put("userName", add.userName)
                    }
                } else {
                    // Extended form of ten keys always, plus up to four optional ones (streetName,
                    // idCardNo, streetCode, zipCode), so fourteen at most.
                    add.data?.let {
                        put("id", add.id)
                        put("provinceName", it.province)
                        put("districtName", it.area)
                        put("cityName", it.city)
                        // streetName comes from the DTO's street, not data.streetName, and is left
                        // out when empty.
                        if (add.street.isNotEmpty()) {
                            put("streetName", add.street)
                        }
                        put("address", add.detailAds)
                        put("mobile", add.mobile)
                        put("name", add.userName)
                        // A null or empty userNoInfo leaves idCardNo out.
                        if (add.userNoInfo?.isNotEmpty() == true) {
                            put("idCardNo", add.userNoInfo)
                        }
                        // m is the same object as it. Codes go through the Safe getters, whose
                        // type is non-null String, so a null code never reaches the map as null.
                        add.data?.let { m ->
                            put(
                                "provinceCode",
                                m.provinceCodeSafe
                            )
                            put("cityCode", m.cityCodeSafe)
                            put("districtCode", m.areaCodeSafe)
                            // streetCode is added whenever it is non-null, even if empty. zipCode,
                            // by contrast, needs a non-empty value.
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

    /**
     * Clears the stored user addresses in the address case and leaves this object unchanged.
     */
    override fun reset() {
        RouterManager.getInstance().getSubComponent<AddressComponent>(
            "Address_Manager",
            AddressModule()
        ).getAddressCase().clearUserAddress()
    }

    /**
     * Reports the same mode that picks the getAddressParams key set.
     */
    override fun getComponentChannel(): Int {
        return mode
    }
}
