/*
 * Adapts a one-argument lambda to RxJava's Consumer, passing each accepted value straight through.
 */
package com.github.galnobex.basic.util

import io.reactivex.functions.Consumer

class SafeSubscribeConsumer34<T> (
    private val callback: (t: T) -> Unit
) : Consumer<T> {
    override fun accept(it: T) {
        callback.invoke(it)
    }
}
