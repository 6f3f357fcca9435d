/*
 * Casts each consumed value to Disposable, throwing ClassCastException otherwise; onSubscribe then
 * does nothing.
 */
package com.prirofen.sis.app_core.global

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

private class SignInSubscribeConsumer<T> : Consumer<Any> {
    override fun accept(it: Any) {
        onSubscribe(it as Disposable)
    }

    private fun onSubscribe(it: Disposable) {

    }

}
