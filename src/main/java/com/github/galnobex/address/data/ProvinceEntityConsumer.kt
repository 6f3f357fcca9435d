/*
 * Handles a loaded province list by writing it to the cache first, then keeping it in memory.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Consumer

class ProvinceEntityConsumer(private val repository: AddressDataRepository) : Consumer<Province3DListResponseEntity> {
    override fun accept(t: Province3DListResponseEntity) {
        repository.saveProvince(t)
        repository.cacheProvince = t
    }

}
