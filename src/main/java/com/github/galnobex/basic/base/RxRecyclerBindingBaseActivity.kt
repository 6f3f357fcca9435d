/*
 * Base activity that binds a RecyclerView to a complex adapter and wires optional pull-to-refresh
 * and load-more containers. It turns their callbacks into paged requests: both gestures call
 * requestData, which sets pageCount and delegates the fetch to the subclass's innerRequestData.
 * The subclass reports back through onRefreshNextCall, onLoadMoreNextCall or an onErrorCall
 * overload, which update the adapter and end the containers' refresh or load-more state.
 * doAfterView must run first, since it creates the adapter those steps use.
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

abstract class RxRecyclerBindingBaseActivity : RxBindingBaseActivity() {

  lateinit var adapter: RecyclerComplexBaseAdapter<IRVItemDelegate, IRVItemDelegate, IRVItemDelegate>

  /**
   * Page of the latest request: set to 1 by a refresh, incremented for each load more and
   * decremented on any error.
   */
  var pageCount: Int = 0
    private set
  private var headerView: RecyclerHeaderView? = null
  private var footerView: RecyclerFooterViewModel? = null
  private var ptrContainer: IPullToRefreshViewContainer? = null
  private var lmContainer: IRecycleLoadMoreViewContainer? = null

  /**
   * The adapter must exist before initLMContainer, which adds the footer to it; the adapter is
   * attached to the RecyclerView only after both containers are wired.
   */
  override fun doAfterView() {
    adapter = RecyclerComplexBaseAdapter(context, null)
    initPTRContainer()
    initLMContainer()
    getRecyclerView().adapter = adapter
    if (isPageRequestDataWhenInit()) {
      doPullToRefreshAtOnceWhenInit()
    }
  }

  private fun initPTRContainer() {
    if (ptrContainer == null) {
      ptrContainer = getPTRContainer()
    }
    // With no pull-to-refresh container the method stops here, so no header is created or
    // registered.
    val c = ptrContainer ?: return
    var sharedHeader: RecyclerHeaderView? = headerView
    if (null == sharedHeader) {
      sharedHeader = RecyclerHeaderView(context)
      headerView = sharedHeader
    }

    c.setHeaderView(sharedHeader)
    c.addUIHandler(sharedHeader)
    c.setPTRHandler(object : PtrDefaultHandler() {
      override fun onRefreshBegin(iPullToRefreshContainer: IPullToRefreshContainer) {
        requestData(true)
      }
    })
  }

  private fun initLMContainer() {
    if (lmContainer == null) {
      lmContainer = getLMContainer()
    }
    // Returns early when the subclass supplies no load-more container, so no footer is added to
    // the adapter.
    val c = lmContainer ?: return
    var sharedFooter: RecyclerFooterViewModel? = footerView
    if (sharedFooter == null) {
      sharedFooter = RecyclerFooterViewModel()
      footerView = sharedFooter
    }
    //ui加载显示
    c.setLoadMoreUIHandler(sharedFooter)
    //第一个page是UI效果加载
    c.setShowLoadingForFirstPage(isShowLoadingForFirstPage())
    //业务加载数据
    c.setLoadMoreHandler(object : IRecycleLoadMoreHandler {
      override fun onLoadMore(container: IRecycleLoadMoreContainer) {
        requestData(false)
      }
    })
    //footerView
    adapter.addFooter(sharedFooter)
  }

  open fun isShowLoadingForFirstPage(): Boolean = false

  //是否在初始化时，自动开始一次请求
  open fun isPageRequestDataWhenInit(): Boolean = true

  abstract fun getRecyclerView(): RecyclerView

  abstract fun getPTRContainer(): IPullToRefreshViewContainer?

  abstract fun getLMContainer(): IRecycleLoadMoreViewContainer?


  //some shared API ……
  /**
   * @return shared empty type,return null if you do not want to show it
   * in your screen but can use custom
   */
  protected open fun getEmptyItemView(): IRVItemDelegate? =
    DRNetErrorViewModel("", object : EDefaultViewModel.OnItemClickListener {
      // Tapping the item retries with a refresh, which resets pageCount to 1.
      override fun onItemClick(v: View, position: Int) {
        requestData(true)
      }
    })

  /**
   * @return shared error type,return null if you do not want to show it
   * in your screen but can use custom
   */
  protected open fun getErrorItemView(): IRVItemDelegate? =
    DRNetErrorViewModel("", object : EDefaultViewModel.OnItemClickListener {
      override fun onItemClick(v: View, position: Int) {
        requestData(true)
      }
    })

  /**
   * called when first entering the screen, to start the first refresh
   */
  open fun doPullToRefreshAtOnceWhenInit() {
    // ptrContainer is filled by initPTRContainer, which doAfterView runs first; without a
    // container the first page is requested directly.
    if (ptrContainer != null) {
      ptrContainer!!.autoRefresh(true)
    } else {
      requestData(true)
    }
  }

  //some action API
  abstract fun innerRequestData(refresh: Boolean, page: Int)

  /**
   * Example: a refresh sets pageCount to 1, and two load mores after it request pages 2 and 3.
   */
  protected fun requestData(refresh: Boolean) {
    if (refresh) {
      pageCount = 1
    } else {
      pageCount++
    }
    innerRequestData(refresh, pageCount)
  }

  //called when empty list came back
  open fun onRefreshEmptyCall() {
    val emptyView = getEmptyItemView()
    adapter.addItemAndNotify(emptyView)
  }

  /**
   * invoked when receive next list when you pull to refresh
   */
  open fun onRefreshNextCall(irvItemDelegates: List<IRVItemDelegate>) {
    // An empty refresh shows the empty item and passes (true, false) to loadMoreFinish; a
    // non-empty one replaces the items and passes (false, true).
    if (irvItemDelegates.isEmpty()) {
      onRefreshEmptyCall()
      lmContainer?.loadMoreFinish(true, false)
    } else {
      adapter.setItemsAndNotify(irvItemDelegates)
      lmContainer?.loadMoreFinish(false, true)
    }
    ptrContainer?.refreshComplete()
  }

  /**
   * invoked when receive next list when you load next page
   */
  open fun onLoadMoreNextCall(list: List<IRVItemDelegate>?) {
    // A null list is appended as an empty one; a null or empty list passes (true, false) to
    // loadMoreFinish, a non-empty list (false, true).
    adapter.appendItemsAndNotify(list ?: emptyList())

    lmContainer?.loadMoreFinish(list?.isEmpty() != false,
        list?.isEmpty() == false)
  }

  /**
   * invoked when request error,default implementation is to delegate to [.onErrorCall]
   *
   * @param refresh   load more or pull to refresh
   * @param throwable error reason
   */
  open fun onErrorCall(refresh: Boolean, throwable: Throwable) {
    // Both non-string overloads fall back to a fixed message when none is present, then end in the
    // String overload.
    onErrorCall(refresh, throwable.message ?: "未知异常")
  }

  open fun onErrorCall(refresh: Boolean, errorDTO: ErrorDTO) {
    onErrorCall(refresh, errorDTO.message ?: "未知异常")
  }

  open fun onErrorCall(refresh: Boolean, errorMsg: String) {
    // Undoes the step taken by requestData: a failed load more of page 3 leaves pageCount at 2, so
    // the next load more asks for page 3 again.
    pageCount--
    if (refresh) {
      // On a refresh failure the error item is added only when getErrorItemView returns non-null,
      // and the refresh indicator is ended either way.
      val errorView = getErrorItemView()
      if (null != errorView) {
        adapter.addItemAndNotify(errorView)
      }
      ptrContainer?.refreshComplete()
    } else {
      lmContainer?.loadMoreError(-1, errorMsg)
    }
  }
}
