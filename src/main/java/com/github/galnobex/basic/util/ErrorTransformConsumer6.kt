/*
 * Adapts an ErrorDTO callback to an RxJava Consumer of Any: accept casts to ErrorDTO, throwing
 * ClassCastException for other types.
 */
package com.github.galnobex.basic.util

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

class ErrorTransformConsumer6<T> (
    private val callback: (errorDTO: ErrorDTO) -> Unit
) : Consumer<Any> {
    override fun accept(it: Any) {
        handleError(it as ErrorDTO)
    }

    fun handleError(errorDTO: ErrorDTO){
        callback.invoke(errorDTO)
    }
}
