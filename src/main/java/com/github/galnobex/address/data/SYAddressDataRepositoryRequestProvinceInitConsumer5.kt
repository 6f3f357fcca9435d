/*
 * Rx consumer that casts each emission to a province list response, stores it through
 * saveProvinceList, then hands the same response to notifyProvinceList.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Consumer

internal class SYAddressDataRepositoryRequestProvinceInitConsumer5<T>(val repository: SYAddressDataRepository) :
    Consumer<T> {
    override fun accept(t: T & Any) {
        t as Province3DListResponseEntity
        saveProvinceList(repository, t)
        notifyProvinceList(repository, t)
    }
}
