/*
 * Plugs into RxRecyclerBindingBaseActivity while adding nothing of its own: both container getters
 * return null, and binding, extras and data requests are left empty.
 */
package com.github.galnobex.uc.ui

import android.content.Intent
import android.support.v7.widget.RecyclerView

import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer

class MyGoldActivity : RxRecyclerBindingBaseActivity() {

    override fun getPTRContainer(): IPullToRefreshViewContainer? {
        return null
    }

    override fun getLMContainer(): IRecycleLoadMoreViewContainer? {
        return null
    }

    override fun getRecyclerView(): RecyclerView {
        TODO()
    }

    override fun injectBinding(layoutId: Int) {

    }

    override fun initExtras(intent: Intent) {

    }

    /**
     * Receives the refresh flag and retry code from the base class but ignores both.
     */
    override fun innerRequestData(pullToRefresh: Boolean, tryAgainRequestCode: Int) {

    }

}
