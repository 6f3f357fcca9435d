/*
 * Supplies innerRequestData for the base activity by subscribing to the subclass's
 * createDataObservable on the io scheduler and delivering results on the Android main thread. A
 * list goes to onRefreshNextCall or onLoadMoreNextCall by the refresh flag. Errors pass through
 * the shared ErrorDelegateController's errorTransform into onErrorCall with an ErrorDTO. The
 * subscription is handed to addDisposable.
 */
package com.github.galnobex.basic.base

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

abstract class RxObservableBindingActivity : RxRecyclerBindingBaseActivity() {

  override fun innerRequestData(refresh: Boolean, page: Int) {
    addDisposable(
        createDataObservable(refresh, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<IRVItemDelegate>> { irvItemDelegates ->
              if (refresh) {
                onRefreshNextCall(irvItemDelegates)
              } else {
                onLoadMoreNextCall(irvItemDelegates)
              }
            }, ErrorDelegateController.getInstance().getDelegate().errorTransform(
                Consumer<ErrorDTO> { onErrorCall(refresh, it) }))
    )
  }

  /**
   * page is 1 for a refresh and one higher for each load more, as set by requestData.
   */
  protected abstract fun createDataObservable(refresh: Boolean, page: Int): Observable<List<@JvmSuppressWildcards IRVItemDelegate>>
}
