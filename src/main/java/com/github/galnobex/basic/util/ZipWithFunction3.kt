/*
 * Adapts a two-argument lambda to RxJava's BiFunction; apply forwards both values and returns its
 * result.
 */
package com.github.galnobex.basic.util

import io.reactivex.functions.BiFunction

class ZipWithFunction3<T1 : Any, T2 : Any, R : Any>(
    private val callback: (t1: T1, t2: T2) -> R
) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return callback.invoke(t1, t2)
    }
}
