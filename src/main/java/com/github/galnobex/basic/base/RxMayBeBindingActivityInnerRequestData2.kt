/*
 * Consumer that casts each value to ErrorDTO and calls the activity's ErrorDTO overload of
 * onErrorCall, which rolls pageCount back and shows the error.
 */
package com.github.galnobex.basic.base

import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

private class RxMayBeBindingActivityInnerRequestData2(
  private val activity: RxMayBeBindingActivity,
  private val refresh: Boolean
) : Consumer<Any> {

  override fun accept(obj: Any) {
    handleError(obj as ErrorDTO)
  }

  fun handleError(error: ErrorDTO) {
    activity.onErrorCall(refresh, error)
  }
}
