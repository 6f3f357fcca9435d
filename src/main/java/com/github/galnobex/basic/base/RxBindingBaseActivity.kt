package com.github.galnobex.basic.base

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup
import com.github.galnobex.basic.ui.LoadingView
import com.github.galnobex.utils.kt.RDLogger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the app's screens: setContentView lets the subclass build its binding (injectBinding),
 * then hands it the launch intent (initExtras) and runs doAfterView once the views exist.
 */
abstract class RxBindingBaseActivity : AppCompatActivity(), RDLogger {

    private val compositeDisposable = CompositeDisposable()
    private var contentBinding: ViewDataBinding? = null
    // True while buildBinding inflates, since DataBindingUtil.setContentView calls setContentView again.
    private var buildingBinding = false
    private var loadingView: LoadingView? = null
    private val loadingHandler = Handler(Looper.getMainLooper())
    /**
     * Creates the LoadingView on first use and adds it full size over the content view. Later
     * shows reuse the same view.
     */
    private val showLoadingTask = Runnable {
        val view = loadingView ?: LoadingView(this).also {
            loadingView = it
            findViewById<ViewGroup>(android.R.id.content)?.addView(it,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        view.show()
    }

    val context: Context
        get() = this

    override fun setContentView(layoutResID: Int) {
        // This is the nested call from DataBindingUtil.setContentView during buildBinding. It only
        // inflates, so injectBinding, initExtras and doAfterView run once.
        if (buildingBinding) {
            super.setContentView(layoutResID)
            return
        }
        injectBinding(layoutResID)
        // A screen that builds no binding still gets its layout.
        if (contentBinding == null) {
            super.setContentView(layoutResID)
        }
        // Runs after the content exists, so initExtras can use the binding's views.
        initExtras(intent)
        doAfterView()
    }

    /**
     * Builds the screen's binding, usually with [buildBinding].
     */
    abstract fun injectBinding(layoutId: Int)

    abstract fun initExtras(intent: Intent)

    open fun doAfterView() {}

    /**
     * Sets the layout as content and returns its binding (null for a layout without data binding).
     */
    fun buildBinding(layoutId: Int): ViewDataBinding? {
        buildingBinding = true
        // The finally resets the flag even if inflation throws. Otherwise every later
        // setContentView would skip the screen setup.
        try {
            contentBinding = DataBindingUtil.setContentView(this, layoutId)
        } finally {
            buildingBinding = false
        }
        return contentBinding
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Delay before the loading view shows, so quick requests show none.
     */
    open fun getShowLoadingDelayTime(): Long = 0L

    open fun showLoading() {
        // Removing first keeps at most one pending show, timed from the latest call.
        loadingHandler.removeCallbacks(showLoadingTask)
        loadingHandler.postDelayed(showLoadingTask, getShowLoadingDelayTime())
    }

    open fun dismissLoading() {
        // Cancels a show that is still waiting out its delay, so a request that finishes sooner
        // shows no loading view.
        loadingHandler.removeCallbacks(showLoadingTask)
        loadingView?.hide()
    }

    open fun hideLoading() {
        dismissLoading()
    }

    override fun onDestroy() {
        // Drops a pending show so nothing is added to a destroyed activity. clear disposes
        // everything added so far.
        loadingHandler.removeCallbacks(showLoadingTask)
        compositeDisposable.clear()
        super.onDestroy()
    }
}
