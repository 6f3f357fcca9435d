/*
 * Casts each consumed value to ErrorDTO, throwing ClassCastException otherwise; onError then does
 * nothing.
 */
package com.prirofen.sis.app_core.global

import com.github.galnobex.basic.base.exception.ErrorDTO

import io.reactivex.functions.Consumer

private class SignInErrorConsumer<T> : Consumer<Any> {
    override fun accept(it: Any) {
        onError(it as ErrorDTO)
    }

    private fun onError(it: ErrorDTO) {

    }

}
