/*
 * Forwards an RxJava error value to the activity's onErrorCall with the stored refresh flag; a
 * value that is not an ErrorDTO makes the cast throw.
 */
package com.github.galnobex.basic.base

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

internal class RxSingleBindingActivityErrorConsumer<T> constructor(private val activity: RxSingleBindingActivity, private val isRefresh: Boolean) :
    Consumer<T> {
    @Throws(Exception::class)
    override  fun accept(t: T) {
        val dto = t as ErrorDTO
        dispatchError(dto)
    }

    private fun dispatchError(dto: ErrorDTO) {
        activity.onErrorCall(isRefresh, dto)
    }
}
