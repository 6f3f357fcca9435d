/*
 * Shows a paged order list filtered by a status tab, loading pages through the injected
 * AOrderCase. The tab listener and onVisible both go through resetAndRequest, which clears the
 * adapter and starts a refresh. innerRequestData then asks the case for the page and zips in the
 * status that was current at call time. Results for a tab the user has already left are dropped.
 * Injection must happen in onAttach before any request runs, and the binding must exist before
 * initTabs and the container getters are used.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import com.prirofen.lib.ui.tab.TabLayout
import com.github.galnobex.basic.base.RxRecyclerBindingFragment
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcFragmentOrderTabBinding
import com.github.galnobex.core.order.di.OrderCenterComponent
import com.github.galnobex.core.order.di.OrderCenterModule
import com.github.galnobex.core.order.domain.AOrderCase
import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.router_service.RouterManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Order list with status tabs; selectedIndex -1 means all orders, 0 to 2 are the statuses created
 * in initTabs.
 */
class OrderTabFragment : RxRecyclerBindingFragment() {

    @Inject
    lateinit var orderUICase: AOrderCase

    private lateinit var binding: OcFragmentOrderTabBinding
    private var emptyItemViewModel: OrderEmptyItemViewModel? = null
    /**
     * Holds the status tag of the current tab. It is both sent to the case and compared against
     * stale results.
     */
    private var selectedIndex: Int = -1//选择的标签，-1,表示全部

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        injectComponent()
    }

    override fun onInitViews() {
        super.onInitViews()
        initTabs()
    }

    override fun bindViews(view: View) {
        binding = inflateBinding(view)!! as OcFragmentOrderTabBinding
        binding.idRecyclerView.run {
            itemAnimator = null
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.oc_fragment_order_tab
    }

    override fun createLoadMoreContainer(): IRecycleLoadMoreViewContainer? {
        return binding.refreshContainer
    }

    override fun createPullToRefreshContainer(): IPullToRefreshViewContainer? {
        return binding.refreshContainer
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.idRecyclerView
    }

    override fun onVisible() {
        super.onVisible()
        // Every time the fragment becomes visible, the list is cleared and page one is reloaded.
        // With shouldAutoRefresh returning false, this is the only initial load.
        resetAndRequest()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the rows so no view models stay bound after the view is gone.
        adapter.setItems(emptyList(), false)
    }

    override fun innerRequestData(isRefresh: Boolean, page: Int) {
        //先获取index，防止index被修改
        Observable.zip(Observable.just(this.selectedIndex), orderUICase.loadItemsByStatusWithCallback(selectedIndex, isRefresh, page,
                BiConsumer<Int, OrderItemDTO> {
                    // Whatever status and order the case reports through this callback, the whole
                    // list is reloaded for the current tab.
                    status, orderDTO ->
                    resetAndRequest()
                }), BiFunction<Int, List<IRVItemDelegate>, List<IRVItemDelegate>> {
            index, list ->
            when {
                index != this.selectedIndex -> emptyList()//当拿到数据的时候，当前选择的status已经改变掉，不结束准备去请求已经不需要的数据
                // An empty first page of the current tab becomes a single empty-state row.
                isRefresh && list.isEmpty() -> listOf(createEmptyDelegate()!!)
                else -> list
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    dismissLoading()
                    when {
                        // An empty list has three sources: a stale result, an empty later page, or
                        // a refresh of a tab that has moved on. In each case the pull and
                        // load-more states are closed with loadMoreFinish(true, true) and no rows
                        // change.
                        it.isNotEmpty() -> if (isRefresh) showData(it) else appendData(it)
                        else -> {
                            binding.refreshContainer.refreshComplete()
                            binding.refreshContainer.loadMoreFinish(true, true)
                        }
                    }

                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
            dismissLoading()
            showError(isRefresh, it)
        }))
    }

    override fun shouldAutoRefresh(): Boolean {
        return false
    }

    /**
     * Shares one empty-state row with createErrorDelegate, so errors also show the same no-orders
     * message.
     */
    override fun createEmptyDelegate(): IRVItemDelegate? {
        if (emptyItemViewModel == null) {
            emptyItemViewModel = OrderEmptyItemViewModel("没有相关订单")
        }
        return emptyItemViewModel!!
    }

    override fun createErrorDelegate(): IRVItemDelegate? {
        if (emptyItemViewModel == null) {
            emptyItemViewModel = OrderEmptyItemViewModel("没有相关订单")
        }
        return emptyItemViewModel!!
    }

    private fun injectComponent() {
        // Runs from onAttach, so orderUICase is set before onVisible can trigger innerRequestData.
        RouterManager.getInstance().getSubComponent<OrderCenterComponent>("order_center", OrderCenterModule())
                .injectOrderTabFragment(this)
    }

    private fun initTabs() {
        binding.idTabLayout.addTab(createTab(-1, "全部"))
        binding.idTabLayout.addTab(createTab(0, "待付款"))
        binding.idTabLayout.addTab(createTab(1, "待发货"))
        binding.idTabLayout.addTab(createTab(2, "待收货"))

        // The tab position is the status plus one, because the all tab sits first. For example,
        // status 1 selects tab 2, and the starting -1 selects tab 0.
        val selectTabIndex = when (selectedIndex) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 0
        }
        binding.idTabLayout.setSelectedTabIndicatorWidth(60)
        // The initial tab is selected before the listener is added, so this selection sends no
        // request; onVisible does the loading.
        binding.idTabLayout.getTabAt(selectTabIndex)?.select()
        binding.idTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.let {
                    // The tag is always the Int set in createTab.
                    val status = it.tag as Int
                    // Picking the tab that is already current does not reload.
                    if (status != selectedIndex) {
                        selectedIndex = status
                        resetAndRequest()
                    }
                }
            }

        })
    }


    private fun createTab(tag: Int, title: String): TabLayout.Tab {
        return binding.idTabLayout.newTab().also {
            it.text = title
            it.tag = tag
        }
    }

    private fun resetAndRequest() {
        // The adapter is emptied before the refresh request, so old rows never show under the new
        // tab.
        adapter.setItems(emptyList(), true)
        requestData(true)
    }

    companion object
}
