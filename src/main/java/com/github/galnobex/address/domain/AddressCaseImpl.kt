/*
 * Implements both address use-case contracts by turning repository streams into RecyclerView item
 * delegates and callback results. The street, update and select calls subscribe on their own: they
 * work on the io scheduler, deliver on the Android main thread, and pass errors through the error
 * delegate's errorTransform before the given onError. The list and default-address calls instead
 * return Observables that the caller must subscribe to. updateUserAddress with type 2 and
 * selectUserAddress both go through saveUserSelAddress, which sends a local broadcast carrying the
 * address as JSON after the repository saves the selection.
 */
package com.github.galnobex.address.domain

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.address.R
import com.github.galnobex.address.data.IAddressRepository
import com.github.galnobex.address.data.IBasicAddressRepository
import com.github.galnobex.address.ui.AddressActionDTO
import com.github.galnobex.address.ui.AddressViewModel
import com.github.galnobex.address.ui.ShippingAddressEmptyViewModel
import com.github.galnobex.address.ui.ShippingAddressViewModel
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.util.buildActionIntent
import com.github.galnobex.controller.EnvironmentController
import com.github.galnobex.net.exception.NetCustomerException
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

internal class AddressCaseImpl
@Inject
constructor(private val repository: IAddressRepository,
            private val basicRepository: IBasicAddressRepository)
    : AAddressCase(), IAddressCase {

    // Each province item becomes a view model wrapping its name and id. toList gathers them into
    // one Single, so onNext gets a single list once the source completes, and an empty source
    // gives an empty list.
    override fun getStreetListInfo(distinguishId: String, onNext: Consumer<List<IRVItemDelegate>>, onError: Consumer<ErrorDTO>) {
        basicRepository.getProvinceItems(distinguishId)
                .flatMapIterable { it }
                .map {
                    // The anonymous subclass supplies a view holder that inflates the street-name
                    // row layout into the given group without attaching it.
                    object : BaseViewModel<AddrStreetDTO>(AddrStreetDTO(it.name(), it.id())) {
                        override fun createViewHolder(context: Context?,
                                                      group: ViewGroup?,
                                                      viewType: Int): RecyclerView.ViewHolder {
                            return BaseHolder(LayoutInflater.from(context)
                                    .inflate(R.layout.ad_recycler_item_dialog_street_name, group, false))
                        }
                    }
                }.toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConsumerSingleObserver(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError)))
    }

    // Delegates to the basic repository's province version check and returns whatever that call
    // returns.
    override fun clearBasicCache(context: Context?) = basicRepository.checkProvinceVersion()

    // Returns the province data that the basic repository holds cached as JSON.
    override fun getBasicData(): String = basicRepository.getCacheProvinceJson()

    override fun requestUserAddress(selectEnable: Boolean,
                                    controlSwitcher: Boolean,
                                    pageSwitcher: Int,
                                    callback: BiConsumer<Int, AddressActionDTO>): Observable<List<IRVItemDelegate>> {
        // No schedulers are applied here, so the subscriber's own threading decides where the
        // repository call runs.
        return repository.getUserAddressList(selectEnable, pageSwitcher)
                .map {
                    val result = ArrayList<IRVItemDelegate>(it.size)
                    // isOnlyOne is written onto each DTO and is true only when the list has
                    // exactly one entry. A 1-item list marks it true, a 3-item list marks all
                    // three false, and an empty list yields an empty result.
                    it.forEach { dto ->
                        dto.isOnlyOne = it.size == 1
                        result += AddressViewModel(selectEnable, callback, dto)
                    }
                    result
                }
    }

    override fun updateUserAddress(type: Int,
                                   dto: AddressDTO,
                                   onSuccess: Action,
                                   onError: Consumer<ErrorDTO>) {
        // The repository's Boolean result decides the outcome: false sends a fixed failure
        // ErrorDTO to onError, true reports success.
        repository.updateAddress(type, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver<Boolean>(Consumer {
                    if (it) {
                        // For type 2 the updated address is also saved as the selection with
                        // controlSwitcher false. Both outcomes of that save call onSuccess, so
                        // success is reported once the update itself has succeeded.
                        if (type == 2) {
                            saveUserSelAddress(dto, false, Consumer { onSuccess.run() }, Consumer { onSuccess.run() })
                        } else {
                            onSuccess.run()
                        }
                    } else {
                        onError.accept(ErrorDTO("操作失败"))
                    }
                },
                        ErrorDelegateController.getInstance().getDelegate().errorTransform(onError),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }


    override fun selectUserAddress(dto: AddressDTO,
                                   onNext: Consumer<Boolean>,
                                   onError: Consumer<ErrorDTO>) {
        saveUserSelAddress(dto, true, onNext, onError)
    }

    private fun saveUserSelAddress(dto: AddressDTO,
                                   controlSwitcher: Boolean,
                                   success: Consumer<Boolean>,
                                   error: Consumer<ErrorDTO>) {
        // Because of subscribeOn, map runs on the io thread, so the broadcast is sent from there.
        // map also replaces every value the repository emits with true, so success receives true
        // once per emission.
        repository.selectAddress(dto, controlSwitcher)
                .map {
                    //send a local broadcast to local
                    LocalBroadcastManager.getInstance(EnvironmentController.getInstance().application)
                            .sendBroadcast(Intent()
                                    .buildActionIntent("ADDRESS_KEY_INTENT_ACTION_NAME",
                                            "INTENT_KEY_DATA_ADDRESS_DTO" to Gson().toJson(dto)))
                    return@map true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver(success,
                        ErrorDelegateController.getInstance().getDelegate().errorTransform(error),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    // An address with a null or empty id becomes the empty view model, and so does a
    // NetCustomerException whose resultCode is -1. Any other error is rethrown to the subscriber.
    override fun requestUserDefaultShippingAddress(): Observable<IRVItemDelegate> {
        return repository.getDefaultAddress()
                .map<IRVItemDelegate> {
                    return@map if (it.id.isNullOrEmpty()) ShippingAddressEmptyViewModel() else ShippingAddressViewModel(0, it)
                }
                .onErrorReturn {
                    return@onErrorReturn if (it is NetCustomerException && it.resultCode == -1)
                        ShippingAddressEmptyViewModel() else throw it
                }
    }


    // Delegates to the repository's clearSelectedAddress.
    override fun clearUserAddress() = repository.clearSelectedAddress()
}
