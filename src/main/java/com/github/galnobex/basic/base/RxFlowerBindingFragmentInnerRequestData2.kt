/*
 * Consumer that casts each emitted value to ErrorDTO and passes it, with the refresh flag it was
 * built with, to the fragment's showError.
 */
package com.github.galnobex.basic.base

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

private class RxFlowerBindingFragmentInnerRequestData2(
  private val fragment: RxFlowerBindingFragment,
  private val refresh: Boolean
) : Consumer<Any> {

  override fun accept(obj: Any) {
    handleError(obj as ErrorDTO)
  }

  fun handleError(error: ErrorDTO) {
    fragment.showError(refresh, error)
  }
}
