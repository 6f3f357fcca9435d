/*
 * Adapts a Disposable callback to an RxJava Consumer of Any; accept casts each value to
 * Disposable, throwing ClassCastException otherwise.
 */
package com.github.galnobex.basic.util

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SafeSubscribeDisposableConsumer8<T> (
    private val callback: (disposable: Disposable) -> Unit
) : Consumer<Any> {
    override fun accept(it: Any) {
        handleDisposable(it as Disposable)
    }

    fun handleDisposable(disposable: Disposable){
        callback.invoke(disposable)
    }
}
