/*
 * Consumer for the Disposable given on subscribe; it ignores that Disposable.
 */
package com.github.galnobex.address.domain

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShippingSubscribeConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable?) {

    }
}
