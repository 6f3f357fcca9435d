/*
 * Routes a loaded page from an RxJava stream to the activity: refresh results go to
 * onRefreshNextCall and must not be null, since the !! throws, while load-more results, null
 * included, go to onLoadMoreNextCall.
 */
package com.github.galnobex.basic.base

import com.github.galnobex.basic.delegate.IRVItemDelegate
import io.reactivex.functions.Consumer

internal class RxSingleBindingActivityResultConsumer<T> constructor(private val activity: RxSingleBindingActivity, private val isRefresh: Boolean) :
    Consumer<T> {

    @Throws(Exception::class)
    override fun accept(t: T) {
        val result = t as List<IRVItemDelegate>?

        dispatchResult(result)
    }

    private fun dispatchResult(irvItemDelegates: List<IRVItemDelegate>?) {
        if (isRefresh) {
            // 刷新
            activity.onRefreshNextCall(irvItemDelegates!!)
        } else {
            // 加载更多
            activity.onLoadMoreNextCall(irvItemDelegates)
        }
    }
}
