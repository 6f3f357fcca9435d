/*
 * Adapts a Reactive Streams Subscription callback to an RxJava Consumer of Any; accept casts each
 * value to Subscription, throwing ClassCastException otherwise.
 */
package com.github.galnobex.basic.util

import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

class SafeSubscribeSubscriptionConsumer26<T> (
    private val callback: (subscription: Subscription) -> Unit
) : Consumer<Any> {
    override fun accept(it: Any) {
        handleSubscription(it as Subscription)
    }

    fun handleSubscription(subscription: Subscription){
        callback.invoke(subscription)
    }
}
