/*
 * Starts a fresh province load when the version check emits true; false keeps the cached list.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Consumer

class InitBooleanConsumer(private val repository: AddressDataRepository) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            repository.requestProvinceInit()
        }
    }
}
