/*
 * Lists orders filtered by a status code, with tabs for all, 0, 1 and 2 when showing the user's
 * own orders. onCreate injects the order case, initExtras reads isSelf and status, and doAfterView
 * either builds the tabs or hides them, then starts the first load. The mutable status field is
 * shared: tabs change it, and innerRequestData compares it against the status captured when a
 * request began, so late results for an old tab are dropped. Both the pull-to-refresh and
 * load-more callbacks go to one container, and a successful return from the request codes 1537 or
 * 1538 triggers a reload.
 */
package com.github.galnobex.core.order.rral

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.tab.TabLayout
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcActivityOrderListBinding
import com.github.galnobex.core.order.di.OrderCenterComponent
import com.github.galnobex.core.order.di.OrderCenterModule
import com.github.galnobex.core.order.domain.AOrderCase
import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.core.order.ui.OrderEmptyItemViewModel
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.kt.RDLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@Route(path = "/order_center/orderlist")
class OrderListActivity : RxRecyclerBindingBaseActivity(), RDLogger {

    /**
     * Assigned in injectBinding and read by initExtras and doAfterView, so injectBinding must run
     * before them.
     */
    lateinit var binding: OcActivityOrderListBinding;

    /**
     * Filled by injectComponent in onCreate; every request goes through it.
     */
    @Inject
    lateinit var orderUICase: AOrderCase

    /**
     * Created lazily and shared by the empty view and the error view.
     */
    private var emptyItemViewModel: OrderEmptyItemViewModel? = null
    private val titleAll: String = ""
    private val titleStatus0: String = ""
    private val titleStatus1: String = ""
    private val titleStatus2: String = ""
    /**
     * The current filter; -1 matches the tag of the first tab, which lists all orders.
     */
    private var status: Int = -1
    private var isSelf: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before setContentView, so orderUICase is already set by the time the
        // view setup that follows runs.
        injectComponent()
        setContentView(R.layout.oc_activity_order_list)
    }

    override fun initExtras(intent: Intent) {
        // When the extras are missing, the defaults are isSelf true and status -1.
        isSelf = intent.getBooleanExtra("isSelf", true)
        binding.setTitle(if (isSelf) titleAll else titleAll)
        status = intent.getIntExtra("status", -1)
    }

    override fun injectBinding(layoutResID: Int) {
        binding = buildBinding(layoutResID)!! as OcActivityOrderListBinding
        // A null animator turns off RecyclerView item animations when the list is replaced.
        binding.recyclerView.itemAnimator = null
    }

    override fun doAfterView() {
        super.doAfterView()
        // setupTabs ends with its own reloadData, so each branch starts exactly one load.
        if (isSelf) {
            setupTabs()
        } else {
            binding.tabLayout.visibility = View.GONE
            reloadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads only when the result is RESULT_OK; PayResultActivity sets that result and its
        // starter uses 1537.
        if ((requestCode == 1537 ||
                requestCode == 1538)
                && resultCode == Activity.RESULT_OK) {
            reloadData()
        }


        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun innerRequestData(isRefresh: Boolean, page: Int) {
        // Evaluated now, so it captures the filter that was active when this request started.
        val statusDelegate = Observable.just(status)
        val orderDelegate = if (isSelf) {
            // Each time the case invokes this callback, the whole list reloads; both of its
            // arguments are ignored.
            orderUICase.loadItemsByStatusWithCallback(status, isRefresh, page, BiConsumer<Int, OrderItemDTO> { _, _ ->
                reloadData()
            })
        } else {
            orderUICase.loadItemsByStatus(status, isRefresh, page)
        }

        // Checks run in this order. An empty refresh shows the single empty item. A result whose
        // captured status differs from the current one becomes empty. For example, a request made
        // on status 0 that finishes after switching to status 1 returns an empty list, and no rows
        // are added.
        Observable.zip(statusDelegate, orderDelegate,
                BiFunction<Int, List<IRVItemDelegate>, List<IRVItemDelegate>> { t1, t2 ->
                    if (isRefresh && t2.isEmpty()) {
                        listOf(getEmptyItemView()!!)
                    } else if (t1 != status) {
                        emptyList()
                    } else {
                        t2
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver<List<IRVItemDelegate>>(Consumer<List<IRVItemDelegate>> {
                    dismissLoading()
                    // Rows go to the refresh or load-more handler; an empty list only stops both
                    // indicators.
                    if (!it.isEmpty()) {
                        // 有数据
                        if (isRefresh) {
                            onRefreshNextCall(it)
                        } else {
                            onLoadMoreNextCall(it)
                        }
                    } else {
                        // 无数据
                        binding.refreshContainer.refreshComplete()
                        binding.refreshContainer.loadMoreFinish(true, true)
                    }
                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> { dismissLoading(); onErrorCall(isRefresh, it) }), Action {
                }, Consumer<Disposable> {
                }))

    }

    override fun getLMContainer(): IRecycleLoadMoreViewContainer? {
        return binding.refreshContainer
    }

    override fun getPTRContainer(): IPullToRefreshViewContainer? {
        return binding.refreshContainer
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getEmptyItemView(): IRVItemDelegate? {
        if (emptyItemViewModel == null) {
            emptyItemViewModel = OrderEmptyItemViewModel("没有相关订单")
        }
        return emptyItemViewModel!!
    }

    override fun getErrorItemView(): IRVItemDelegate? {
        if (emptyItemViewModel == null) {
            emptyItemViewModel = OrderEmptyItemViewModel("没有相关订单")
        }
        return emptyItemViewModel!!
    }

    private fun injectComponent() {
        // Fetches the order center subcomponent by its name, using a fresh module each time.
        val component = RouterManager.getInstance().getSubComponent<OrderCenterComponent>(
                "order_center", OrderCenterModule())

        component.injectOrderListActivity(this)
    }

    private fun setupTabs() {
        binding.tabLayout.setSelectedTabIndicatorWidth(60)
        binding.tabLayout.addTab(createTab(-1, titleAll))
        binding.tabLayout.addTab(createTab(0, titleStatus0))
        binding.tabLayout.addTab(createTab(1, titleStatus1))
        binding.tabLayout.addTab(createTab(2, titleStatus2))

        // Maps the status to the order in which tabs were added; for example, status 2 gives index
        // 3, and any unknown status gives tab 0.
        var idx = when (status) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 0
        }

        // The tab is selected before the listener is added, so this first selection does not
        // trigger a reload; reloadData at the end does the load instead.
        binding.tabLayout.getTabAt(idx)?.select()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    // The tag holds the status that createTab set; selecting a tab reloads only
                    // when the status actually changes.
                    val status = this.tag as Int
                    if (status != this@OrderListActivity.status) {
                        this@OrderListActivity.status = status
                        reloadData()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        reloadData()
    }

    private fun createTab(status: Int, title: String): TabLayout.Tab {
        val tab = binding.tabLayout.newTab()
        tab.setText(title)
        tab.setTag(status)
        return tab
    }

    private fun reloadData() {
        // Always requests as a refresh, which starts the list again from its first page.
        showLoading()
        requestData(true)
    }

    companion object {
        fun startOrderList(context: Context, requestCode: Int, status: Int, isSelf: Boolean) {
            // The login check applies only to the user's own orders. If the user is not logged in,
            // the login screen opens with the same requestCode and the list is not opened.
            if (isSelf) {
                val userCenter = RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java)
                if (!userCenter.getUserInfo().isLogin()) {
                    ToastCompat.makeText(context, "", Toast.LENGTH_SHORT).show()
                    RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).navigateToLogin(context, requestCode)
                    return
                }
            }

            // These keys match the ones initExtras reads.
            val bundle = mapOf(
                    "status" to status,
                    "isSelf" to isSelf
            )
            RouterManager.getInstance().navigate(context, "/order_center/orderlist", requestCode, bundle)

        }
    }

    override fun getShowLoadingDelayTime(): Long {
        return 100
    }

    override fun isPageRequestDataWhenInit(): Boolean {
        // Returns false, because doAfterView starts the first load itself.
        return false
    }
}
