/*
 * Disposable callback whose accept body is empty, so the handle is dropped.
 */
package com.github.galnobex.address.data

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ProvinceRetryDisposableConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {
    }
}
