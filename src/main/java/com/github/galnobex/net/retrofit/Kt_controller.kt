/*
 * Turns a possibly null BaseResponseEntity into an Observable. A null response errors with
 * NullPointerException, and a failed one errors with NetCustomerException carrying its code and
 * message. A successful one emits its data once, or completes empty when the data is null.
 */
package com.github.galnobex.net.retrofit

import com.github.galnobex.net.exception.NetCustomerException

import io.reactivex.Observable

fun <T, B : BaseResponseEntity<T>> B?.toObservable(): Observable<T> = this?.let {
    if (this.isSuccess) {
        this.data?.let { t -> Observable.just(t) } ?: Observable.empty()
    } else {
        Observable.error(NetCustomerException(this.code, this.message))
    }
}
        ?: Observable.error(NullPointerException())

/** Unwraps a response: its payload, or NetCustomerException for a failed one (see toObservable). */
fun <T> observableErrorMapper(response: BaseResponseEntity<T>?): Observable<T> = response.toObservable()

/**
 * Goes through observableErrorMapper, so it gives the same result as toObservable.
 */
fun <T> unwrapResponse(response: BaseResponseEntity<T>?): Observable<T> = observableErrorMapper(response)
