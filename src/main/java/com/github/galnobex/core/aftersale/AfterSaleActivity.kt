/*
 * Shows the after-sale list in a paged, pull-to-refresh recycler that is split across three tabs.
 * Dependencies are injected in onCreate before the layout is set, and doAfterView builds the tabs,
 * which starts the first request. The base class asks createDataObservable for each page, and that
 * method passes the current tab tag, the refresh flag and the page number to the injected use
 * case. Tab changes and the use case's reload callback both go through loadData, which shows a
 * loading indicator that the success and error callbacks dismiss.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxObservableBindingActivity
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.core.aftersale.databinding.AsActivityAfterServerBinding
import com.github.galnobex.core.aftersale.di.AfterSaleCenterComponent
import com.github.galnobex.core.aftersale.di.AfterSaleCenterModule
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases
import com.github.galnobex.core.aftersale.ui.SISEmptyView
import com.github.galnobex.router_service.RouterManager
import io.reactivex.Observable
import io.reactivex.functions.Action
import javax.inject.Inject

@Route(path = "/after_sale/after_sale")
class AfterSaleActivity : RxObservableBindingActivity() {

    private val firstTabTitle: String = ""

    private val secondTabTitle: String = ""

    private val thirdTabTitle: String = ""

    /**
     * Tag of the tab whose list is shown; it starts at 1 to match the first tab, which is added
     * already selected.
     */
    private var selectedTab = 1

    @Inject
    lateinit var saleCase: AAfterSaleCases

    companion object {

        /**
         * Opens this screen through the router using the same path as the Route annotation, with
         * the given flag and no extras, which fits initExtras reading nothing.
         */
        fun launch(context: Context, flag:Int) {
            RouterManager.getInstance().navigate(context, "/after_sale/after_sale",flag, Bundle.EMPTY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the layout and the later hooks, since saleCase is
        // lateinit and reading it before assignment throws.
        injectComponent()
        setContentView(R.layout.as_activity_after_server)
    }

    override fun initExtras(intent: Intent) {

    }

    lateinit var binding: AsActivityAfterServerBinding

    override fun injectBinding(layoutId: Int) {
        binding = buildBinding(layoutId)!! as AsActivityAfterServerBinding
        binding.title = ""
    }

    /**
     * Returning false here leaves the first load to setupTabs, which starts it once the tabs
     * exist.
     */
    override fun isPageRequestDataWhenInit(): Boolean {
        return false
    }

    override fun doAfterView() {
        super.doAfterView()
        setupTabs()
    }

    /**
     * Both container getters cast the same view, so contentContainer must implement both
     * interfaces or the cast fails at runtime.
     */
    override fun getLMContainer() = binding.contentContainer as IRecycleLoadMoreViewContainer

    override fun getPTRContainer() = binding.contentContainer as IPullToRefreshViewContainer

    override fun getRecyclerView(): RecyclerView = binding.idRecyclerView

    override fun createDataObservable(isRefresh: Boolean, page: Int): Observable<List<IRVItemDelegate>> {
        // The Action lets the use case trigger a fresh first-page reload of the current tab.
        return saleCase.requestAfterSaleList(selectedTab, isRefresh, page, Action {
            loadData()
        })
    }

    override fun onRefreshNextCall(irvItemDelegates: List<IRVItemDelegate>) {
        // This pairs with showLoading in loadData, and onErrorCall dismisses it too, so the
        // indicator is cleared on either outcome.
        dismissLoading()
        super.onRefreshNextCall(irvItemDelegates)
    }

    override fun onErrorCall(isRefresh: Boolean, errorMsg: String) {
        dismissLoading()
        super.onErrorCall(isRefresh, errorMsg)
    }

    /**
     * The empty state and the error state both use the same SISEmptyView.
     */
    override fun getEmptyItemView(): IRVItemDelegate? {
        return SISEmptyView()
    }

    override fun getErrorItemView(): IRVItemDelegate? {
        return SISEmptyView()
    }

    private fun injectComponent() {
        val subComponent = RouterManager.getInstance().getSubComponent<AfterSaleCenterComponent>("after_sale",
                AfterSaleCenterModule()) as AfterSaleCenterComponent
        return subComponent.injectAfterSaleActivity(this)
    }


    private fun setupTabs() {
        binding.idTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Every tab is built by createTab, which sets an Int tag, so this cast holds.
                    val tag = tab.tag as Int
                    // Selecting the tab that is already shown does not reload.
                    if (tag != selectedTab) {
                        selectedTab = tag
                        loadData()
                    }
                }
            }
        })

        // The listener is attached already, so adding tab 1 as selected fires onTabSelected with
        // tag 1. That equals selectedTab, so nothing loads there, and the single loadData call
        // below makes the initial request.
        binding.idTabLayout.addTab(createTab(1, firstTabTitle),
                selectedTab == 1)

        binding.idTabLayout.addTab(createTab(2, secondTabTitle))

        binding.idTabLayout.addTab(createTab(3, thirdTabTitle))

        loadData()
    }

    private fun createTab(tag: Int, title: String): TabLayout.Tab {
        val tab = binding.idTabLayout.newTab()
        tab.text = title
        tab.tag = tag
        return tab
    }


    /**
     * Always restarts from the first page with refresh true; it serves the first load, tab
     * switches and the use case's callback.
     */
    private fun loadData() {
        showLoading()
        requestData(true)
    }

}
