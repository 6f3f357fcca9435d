/*
 * Passes an RxJava error value, cast to ErrorDTO, to the fragment's showError with the stored
 * refresh flag, which picks list item or footer.
 */
package com.github.galnobex.basic.base

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

internal class RxSingleBindingFragmentErrorConsumer<T> constructor(private val fragment: RxSingleBindingFragment, private val isRefresh: Boolean) :
    Consumer<T> {
    override fun accept(t: T) {
        val dto = t as ErrorDTO
        dispatchError(dto)
    }

    private fun dispatchError(dto: ErrorDTO) {
        fragment.showError(isRefresh, dto)
    }
}
