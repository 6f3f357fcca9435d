/*
 * Adapts a Kotlin function to an RxJava Consumer; accept casts its argument to ErrorDTO first.
 */
package com.github.galnobex.basic.base.exception

import io.reactivex.functions.Consumer

class ErrorDispatchConsumer<T>(private val func: (ErrorDTO) -> Unit) : Consumer<T> {

    fun dispatch(dto: ErrorDTO) {
        func.invoke(dto)
    }

    override fun accept(t: T) {
        dispatch(t as ErrorDTO)
    }
}
