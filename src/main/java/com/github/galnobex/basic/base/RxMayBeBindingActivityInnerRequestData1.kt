/*
 * Consumer that casts each value to a list of item delegates and hands it to onRefreshNextCall
 * when refresh is true, otherwise to onLoadMoreNextCall, so empty lists get the base activity's
 * empty and end-of-list handling.
 */
package com.github.galnobex.basic.base

import com.github.galnobex.basic.delegate.IRVItemDelegate
import io.reactivex.functions.Consumer

private class RxMayBeBindingActivityInnerRequestData1(
  private val activity: RxMayBeBindingActivity,
  private val refresh: Boolean
) : Consumer<Any> {

  override fun accept(obj: Any) {
    handleData(obj as List<@JvmSuppressWildcards IRVItemDelegate>)
  }

  fun handleData(list: List<@JvmSuppressWildcards IRVItemDelegate>) {
    if (refresh) {
      activity.onRefreshNextCall(list)
    } else {
      activity.onLoadMoreNextCall(list)
    }
  }
}
