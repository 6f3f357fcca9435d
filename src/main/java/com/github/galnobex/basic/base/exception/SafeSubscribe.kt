package com.github.galnobex.basic.base.exception

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Subscribes with an error callback that gets the ErrorDTO the app's error delegate makes of the
 * failure, so no error goes unhandled.
 */
fun <T> Observable<T>.safeSubscribe(onNext: (T) -> Unit, onError: (ErrorDTO) -> Unit): Disposable =
    subscribe(Consumer { onNext(it) },
        ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer { onError(it) }))
