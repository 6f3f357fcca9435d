/*
 * Disposable callback that takes the subscription handle and does nothing with it.
 */
package com.github.galnobex.address.data

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class InitRetryDisposableConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {
    }
}
