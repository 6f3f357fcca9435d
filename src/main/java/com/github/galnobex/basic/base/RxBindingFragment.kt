/*
 * Base fragment that inflates getLayoutId, lets initView wire views before the root is returned
 * and runs initData in onViewCreated. Resume, pause, hidden changes and user-visible-hint changes
 * are mapped onto onVisible and onInvisible, and resume and pause are also reported through
 * onFragmentResume and onFragmentPause. Loading calls are forwarded to the host when it is an
 * RxBindingBaseActivity.
 */
package com.github.galnobex.basic.base

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.ubtservice.spm.onFragmentPause
import com.github.galnobex.ubtservice.spm.onFragmentResume
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d
import com.github.galnobex.utils.kt.debug
import io.reactivex.disposables.CompositeDisposable

/**
 * void onCreate(Bundle savedInstanceState)
 * Called to do initial creation of a fragment.
 * View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
 * Called to have the fragment instantiate its user interface view.
 * void onActivityCreated(Bundle savedInstanceState)
 * Called when the fragment's activity has been created and this fragment's view hierarchy instantiated.
 *
 */
abstract class RxBindingFragment : Fragment(), RDLogger {

    private var disposables: CompositeDisposable? = null
    private var attachedContext: Context? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun initData() {}

    abstract fun initView(root: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(getLayoutId(), container, false)
        initView(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    fun inflateBinding(root: View): ViewDataBinding? {
        return DataBindingUtil.bind(root)
    }

    override fun onResume() {
        super.onResume()
        // A pager page with a false hint, or a fragment hidden by a transaction, is resumed but
        // off screen, so both checks keep onVisible from firing for it.
        if (userVisibleHint && !isHidden) {
            onVisible()
        }
        onFragmentResume(this)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint && !isHidden) {
            onInvisible()
        }
        onFragmentPause(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        d(getLoggerTAG(), "lifeCycle[onActivityCreated]".toString())
    }

    /**
     * Show and hide transactions trigger the callbacks without checking the resumed state or the
     * user-visible hint.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        debug("lifeCycle[onHiddenChanged] hidden = $hidden")
        if (!hidden) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    override fun onDetach() {
        super.onDetach()
        d(getLoggerTAG(), "lifeCycle[onDetach]".toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        clearDisposables()
    }

    // Falls back to the context kept from onAttach
    override fun getContext(): Context {
        // Before onAttach this throws NullPointerException. attachedContext is not cleared in
        // onDetach, so after detach the last attached context is returned.
        return if (super.getContext() == null) {
            attachedContext
                    ?: throw NullPointerException("Please Check function getContext() must afte function onAttach() done")
        } else {
            super.getContext()!!
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // This must be computed before super updates userVisibleHint, or the comparison would
        // always be false; before resume, onResume applies the hint instead.
        val changed = isVisibleToUser != userVisibleHint
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed && changed) {
            if (userVisibleHint) {
                onVisible()
            } else {
                onInvisible()
            }
        }
    }

    open fun onVisible() {}

    open fun onInvisible() {}

    open fun clearDisposables() {
        disposables?.clear()
    }

    open fun showLoading() {
        // This goes through the overridden getContext, so it throws before onAttach; hosts of any
        // other type show no loading indicator.
        if (context is RxBindingBaseActivity) {
            (context as RxBindingBaseActivity).showLoading()
        }
    }

    open fun dismissLoading() {
        if (context is RxBindingBaseActivity) {
            (context as RxBindingBaseActivity).dismissLoading()
        }
    }
}
