/*
 * Receives the Disposable when the subscription starts and does nothing with it, so the
 * subscription is not kept for disposal.
 */
package com.github.galnobex.core.aftersale

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SubscriptionConsumer : Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(t: Disposable?) {
        onSubscribe(t)
    }

    private fun onSubscribe(s: Disposable?) {
        // NOOP
    }
}
