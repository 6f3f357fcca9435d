package com.github.galnobex.address.data

import com.github.galnobex.address_protocol.AddressDTO
import io.reactivex.Observable

interface IAddressRepository {

    //最近使用的地址
    fun selectAddress(address: AddressDTO, force: Boolean): Observable<AddressDTO>

    fun loadAddresses(refresh: Boolean, addressType: Int): Observable<MutableList<AddressDTO>>

    fun saveAddress(addressType: Int, oldAddress: AddressDTO): Observable<Boolean>

    fun clearCache()

    //默认地址
    fun getDefaultAddress(): Observable<AddressDTO>
}
