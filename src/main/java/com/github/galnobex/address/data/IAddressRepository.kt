/*
 * Declares the address repository contract: selecting an address with a persistence flag, paging
 * the user's list, updating one entry by index, clearing the selection and loading the default.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.Observable

interface IAddressRepository {

    //最近使用的地址
    fun selectAddress(dto: AddressDTO, persist: Boolean): Observable<AddressDTO>

    fun getUserAddressList(needMoveDefaultFirst: Boolean, pageNo: Int): Observable<List<AddressDTO>>

    fun updateAddress(index: Int, dto: AddressDTO): Observable<Boolean>

    fun clearSelectedAddress()

    //默认地址
    fun getDefaultAddress(): Observable<AddressDTO>
}
