/*
 * Drives a paged RecyclerView list. initView binds views, then onInitViews builds the adapter,
 * wires the optional pull-to-refresh and load-more containers, attaches the adapter and may start
 * a first refresh. Pull gestures, load-more events, retry taps and container-less autoRefresh all
 * call requestData, which moves the shared page counter and hands it to innerRequestData. Results
 * return through showData for refreshes and appendData for later pages, while showErrorMessage
 * rolls the counter back and reports through the list or the footer.
 */
package com.github.galnobex.basic.base

import android.support.v7.widget.RecyclerView
import android.view.View
import com.github.galnobex.basic.adapter.RecyclerComplexBaseAdapter
import com.github.galnobex.basic.base.exception.DRNetErrorViewModel
import com.github.galnobex.basic.base.exception.EDefaultViewModel
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.PtrDefaultHandler
import com.github.galnobex.basic.fix_container.impl.RecyclerFooterViewModel
import com.github.galnobex.basic.fix_container.impl.RecyclerHeaderView
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshContainer
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreHandler
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer

/**
 * Base fragment for a paged list: owns the adapter, optional pull-to-refresh and load-more
 * containers, and the page counter that both feed into innerRequestData.
 */
abstract class RxRecyclerBindingFragment : RxBindingFragment() {
    /**
     * Created in onInitViews; initLoadMore adds the footer to it, so it must exist before
     * initLoadMore runs.
     */
    lateinit var adapter: RecyclerComplexBaseAdapter<IRVItemDelegate, IRVItemDelegate, IRVItemDelegate>
    /**
     * The subclass factory is asked only while this is null, so a container, once set, is kept for
     * later init calls; null disables pull-to-refresh.
     */
    private var pullToRefreshContainer: IPullToRefreshViewContainer? = null
    private var loadMoreContainer: IRecycleLoadMoreViewContainer? = null

    private var headerView: RecyclerHeaderView? = null

    private var footerViewModel: RecyclerFooterViewModel? = null


    override fun initView(root: View) {
        bindViews(root)
        onInitViews()
    }

    /**
     * Builds the fragment's binding from the inflated root; the container getters read it.
     */
    abstract fun bindViews(view: View)

    open fun onInitViews() {
        // Must come before initLoadMore, which reads this lateinit field; reading it earlier
        // throws.
        adapter = RecyclerComplexBaseAdapter(context, null)
        initPullToRefresh()
        initLoadMore()
        createRecyclerView().apply {
            this.adapter = this@RxRecyclerBindingFragment.adapter
        }
        // Runs last so the containers and adapter are wired before the first page is requested.
        if (shouldAutoRefresh()) autoRefresh()
    }


    /**
     * 子类自定义 PullToRefreshContainer，返回 null 时不使用下拉刷新
     */
    abstract fun createPullToRefreshContainer(): IPullToRefreshViewContainer?

    /**
     * 子类 直接返回自己的 loadMoreContainer，返回 null 时不使用上拉加载更多
     */
    abstract fun createLoadMoreContainer(): IRecycleLoadMoreViewContainer?

    abstract fun createRecyclerView(): RecyclerView

    protected fun initPullToRefresh() {
        if (null == pullToRefreshContainer) {
            pullToRefreshContainer = createPullToRefreshContainer()
        }
        pullToRefreshContainer?.let { container ->
            val headerView = headerView ?: let {
                // Inside apply, headerView names the field, so the new header is cached and reused
                // by later calls.
                RecyclerHeaderView(context).apply { headerView = this }
            }
            container.setHeaderView(headerView)
            container.addUIHandler(headerView)
            // A pull that begins a refresh restarts paging at page 1.
            container.setPTRHandler(object : PtrDefaultHandler() {
                override fun onRefreshBegin(container: IPullToRefreshContainer) {
                    requestData(true)
                }
            })
        }
    }

    protected fun initLoadMore() {
        if (null == loadMoreContainer) {
            loadMoreContainer = createLoadMoreContainer()
        }
        loadMoreContainer?.let { loadMoreContainer ->
            val footerView = footerViewModel ?: let {
                RecyclerFooterViewModel().apply { footerViewModel = this }
            }
            loadMoreContainer.run {
                setLoadMoreUIHandler(footerView)
                setShowLoadingForFirstPage(isShowLoadingForFirstPage())
                setLoadMoreHandler(object : IRecycleLoadMoreHandler {
                    override fun onLoadMore(container: IRecycleLoadMoreContainer) {
                        requestData(false)
                    }
                })
            }
            // The footer view model is added to the adapter each time a load-more container is
            // wired.
            adapter.addFooter(footerView)
        }
    }


    open fun shouldAutoRefresh(): Boolean {
        return true
    }


    /**
     * 初始化第一页是否显示 加载更多中的消息
     *
     * @return false 第一页不显示加载更多 true 第一页显示加载更多
     */
    open fun isShowLoadingForFirstPage(): Boolean {
        return false
    }

    /**
     * Starts at 0; the first refresh sets it to 1, so page numbers passed to innerRequestData are 1-based.
     */
    private var page = 0


    /**
     * 请求数据，刷新时从第一页开始，否则加载下一页
     */
    open fun requestData(isRefresh: Boolean) {
        // Example: a refresh sets page to 1, then two load-more events request pages 2 and 3.
        if (isRefresh) page = 1 else page++
        innerRequestData(isRefresh, page)
    }

    /**
     * 加载每页数据
     *
     * @param isRefresh
     * @param pageNum
     */
    abstract fun innerRequestData(isRefresh: Boolean, pageNum: Int)

    /**
     * 显示数据
     */
    open fun showData(irvItemDelegates: List<IRVItemDelegate>) {
        // An empty page adds the empty delegate rather than replacing the items, and passes true,
        // false to loadMoreFinish; a non-empty page passes false, true.
        if (irvItemDelegates.isEmpty()) {
            showEmptyView()
            loadMoreContainer?.loadMoreFinish(true, false)
        } else {
            adapter.setItemsAndNotify(irvItemDelegates)
            loadMoreContainer?.loadMoreFinish(false, true)
        }
        // Runs for both outcomes so the refresh indicator stops either way.
        pullToRefreshContainer?.refreshComplete()
    }

    /**
     * 继续显示数据
     */
    open fun appendData(list: List<IRVItemDelegate>?) {
        // A null page counts as empty: nothing is appended and loadMoreFinish gets true, false, as
        // in showData's empty case.
        adapter.appendItemsAndNotify(list ?: emptyList())
        loadMoreContainer?.loadMoreFinish(
            null == list || list.isEmpty(),
            !(null == list || list.isEmpty())
        )
    }


    /**
     * 空界面
     *
     */
    open fun showEmptyView() {
        adapter.addItemAndNotify(createEmptyDelegate())
    }

    /**
     * Tapping the empty item restarts loading from page 1.
     */
    protected open fun createEmptyDelegate(): IRVItemDelegate? {
        return DRNetErrorViewModel(object : EDefaultViewModel.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                requestData(true)
            }
        })
    }


    /**
     * 错误界面
     *
     */
    open fun showError(isRefresh: Boolean, error: ErrorDTO) {
        // A null message falls back to a fixed text.
        showErrorMessage(isRefresh, error.message ?: "未知异常")
    }

    open fun showErrorMessage(isRefresh: Boolean, errorMsg: String) {
        // Undoes requestData's step: after page 3 fails the counter is back at 2, so the next
        // load-more asks for page 3 again.
        page--
        if (isRefresh) {
            // A refresh failure becomes a list item whose tap retries from page 1; load-more
            // failures go to the footer instead.
            createErrorDelegate()?.let { adapter.addItemAndNotify(it) }
            pullToRefreshContainer?.refreshComplete()
        } else {
            loadMoreContainer?.loadMoreError(-1, errorMsg)
        }
    }

    protected open fun createErrorDelegate(): IRVItemDelegate? {
        return DRNetErrorViewModel(object : EDefaultViewModel.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                requestData(true)
            }
        })
    }
    /**
     * 自动刷新
     *
     */

    open fun autoRefresh() {
        pullToRefreshContainer?.let {
            // With a container the refresh starts through it; without one page 1 is requested
            // directly.
            it.autoRefresh(true)
        } ?: run { requestData(true) }
    }
}
