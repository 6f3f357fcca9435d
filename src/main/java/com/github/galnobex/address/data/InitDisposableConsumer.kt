/*
 * Receives the version check's Disposable and discards it without storing it.
 */
package com.github.galnobex.address.data

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class InitDisposableConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {

    }
}
