/*
 * Adapts a no-argument lambda to RxJava's Action; run just invokes it.
 */
package com.github.galnobex.basic.util

import io.reactivex.functions.Action

class SafeSubscribeAction39(
    private val callback: () -> Unit
) : Action {

    override fun run() {
        callback.invoke()
    }

}
