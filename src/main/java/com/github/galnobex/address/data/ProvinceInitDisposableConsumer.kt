/*
 * Takes the province load's Disposable and drops it without keeping a reference.
 */
package com.github.galnobex.address.data

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ProvinceInitDisposableConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {

    }
}
