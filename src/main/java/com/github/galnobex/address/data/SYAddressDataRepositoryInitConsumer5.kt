/*
 * Rx consumer that casts each emitted value to Boolean and, only when it is true, calls
 * onInitSuccess with the held repository.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Consumer

internal class SYAddressDataRepositoryInitConsumer5<T>(val repository: SYAddressDataRepository) :
    Consumer<T> {
    override fun accept(t: T & Any) {
        if (t as Boolean) {
            onInitSuccess(repository)
        }
    }
}
