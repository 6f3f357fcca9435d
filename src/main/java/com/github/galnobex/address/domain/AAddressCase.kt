/*
 * Abstract contract for address use cases, which the DI module fills with AddressCaseImpl. It
 * covers listing a user's addresses as RecyclerView item delegates, updating or selecting an
 * address, and loading street items for a region, with results reported through RxJava callbacks.
 */
package com.github.galnobex.address.domain

import com.github.galnobex.address.ui.AddressActionDTO
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.delegate.IRVItemDelegate
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

abstract class AAddressCase {
    /**
     * Unlike the other members it returns an Observable rather than subscribing, so the caller
     * subscribes and picks the threads.
     */
    abstract fun requestUserAddress(selectEnable: Boolean,
                                    controlSwitcher: Boolean,
                                    pageSwitcher: Int,
                                    callback: BiConsumer<Int, AddressActionDTO>):
            Observable<List<IRVItemDelegate>>

    abstract fun updateUserAddress(type: Int,
                                   dto: AddressDTO,
                                   success: Action,
                                   error: Consumer<ErrorDTO>)

    abstract fun selectUserAddress(dto: AddressDTO,
                                   success: Consumer<Boolean>,
                                   error: Consumer<ErrorDTO>)

    abstract fun getStreetListInfo(provinceId: String,
                                   success: Consumer<List<IRVItemDelegate>>,
                                   error: Consumer<ErrorDTO>)
}
