/*
 * Shows the result of an after-sale application as a list and lets the user act on it from two
 * buttons. The application and product ids arrive as intent extras, and the list loads only when
 * both are present. Each load of `accountCase.queryAfterSaleResult` rebuilds `controller` from the
 * returned status, and `controller` then drives what the buttons do. A scan button on a list row
 * stores that row in `controller.selectedIndex` and opens the barcode scanner; `onActivityResult`
 * writes the scanned number back into that row. Submitting, cancelling or re-checking the
 * application uses the same use-case object, and a successful submit or re-check reloads the list.
 */
package com.github.galnobex.core.aftersale

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import cn.torvirex.sczbar.CaptureActivity

import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.core.aftersale.databinding.AsActivityServerResultBinding
import com.github.galnobex.core.aftersale.di.AfterSaleCenterComponent
import com.github.galnobex.core.aftersale.di.AfterSaleCenterModule
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases
import com.github.galnobex.router_service.RouterManager
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@Route(path = "/after_sale/after_server_result")
class ServerResultActivity : RxRecyclerBindingBaseActivity() {

    /**
     * Assigned in `injectBinding`; the click handlers and `innerRequestData` read it afterwards.
     */
    lateinit var binding: AsActivityServerResultBinding

    @Inject
    lateinit var accountCase: AAfterSaleCases

    /**
     * Replaced on every successful load. Button clicks and scan results read its state, so they
     * assume at least one load has finished.
     */
    lateinit var controller: ServerRequestUiController
    lateinit var applyId: String
    lateinit var productId: String
    /**
     * Only `initExtras` writes it; when true, each load scrolls the list toward its end.
     */
    var isScroll = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before `setContentView`, so `accountCase` is assigned before the
        // layout is set.
        injectComponent()
        setContentView(R.layout.as_activity_server_result)
    }

    override fun initExtras(arguments: Intent) {
        // A missing extra returns early, and every later field stays unset.
        // `isPageRequestDataWhenInit` then returns false, so no automatic load starts.
        applyId = arguments.getStringExtra("applyId") ?: return
        productId = arguments.getStringExtra("productId") ?: return
        isScroll = arguments.getBooleanExtra("scroll", false)
    }

    override fun injectBinding(bindingActivityID: Int) {
        binding = buildBinding(bindingActivityID)!! as AsActivityServerResultBinding
        binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                view?.let {
                    when (it.id) {
                        R.id.id_btn_positive -> {
                            // The submit check and the cancel check below are separate `if`s, not
                            // an `else`, so both actions run if the controller reports both
                            // states.
                            if (controller.shouldSubmit()) {
                                // Reversing the items and taking the first match gives the last
                                // edit row in adapter order. For example, with edit rows at
                                // positions 2 and 5, position 5 is used.
                                val vm = adapter.items.reversed().firstOrNull { it is AfterSaleResultReturnReturnEditViewModel }
                                if (vm == null) {
                                    ToastCompat.makeText(context, "请填写完整的物流信息", Toast.LENGTH_SHORT).show()
                                } else {
                                    (vm as AfterSaleResultReturnReturnEditViewModel).let {
                                        if (it.data.isExpressInfoFilled()) {
                                            // On success this loading indicator is dismissed by
                                            // the reload's subscriber, through
                                            // `requestData(true)`. On failure it is dismissed
                                            // directly.
                                            showLoading()
                                            accountCase.submitReturnResult(productId, it.data,
                                                    Consumer {
                                                        ToastCompat.makeText(context, "运单提交成功", Toast.LENGTH_SHORT).show()
                                                        requestData(true)
                                                    },
                                                    Consumer {
                                                        dismissLoading()
                                                        ToastCompat.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                                    }
                                            )
                                        } else {
                                            ToastCompat.makeText(context, "请填写完整的物流信息", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            }

                            if (controller.isCancelState()) {
                                accountCase.cancelApplication(applyId, productId,
                                        Consumer {
                                            ToastCompat.makeText(context, it, Toast.LENGTH_SHORT).show()
                                            // `RESULT_OK` tells the caller, which opened this
                                            // screen with a request code, that the application was
                                            // cancelled.
                                            setResult(RESULT_OK)
                                            finish()
                                        },
                                        Consumer {
                                            ToastCompat.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                        }
                                )
                            }

                        }
                        R.id.id_btn_negative -> {
                            // The query runs only after the user confirms the dialog's `Action`. A
                            // false result just hides the loading indicator without a reload.
                            this@ServerResultActivity.showContinueReturnOrder(Action {
                                showLoading()
                                accountCase.queryApplyAvailable(applyId, productId,
                                        Consumer { success ->
                                            dismissLoading()
                                            if (success) {
                                                requestData(true)
                                            }
                                        },
                                        Consumer { error ->
                                            dismissLoading()
                                            ToastCompat.makeText(context, "请求失败", Toast.LENGTH_SHORT).show()
                                        }
                                )
                            })
                        }
                    }
                }
            }
        }
        )
    }

    override fun isPageRequestDataWhenInit(): Boolean {
        // Guards against the early returns in `initExtras`. Both ids must have been read before
        // the first load is allowed.
        return ::applyId.isInitialized && ::productId.isInitialized
    }

    /**
     * `page` is not used, and the whole result list is fetched every time. The first callback
     * receives the header data and builds the controller. The `BiConsumer` handles clicks inside
     * rows.
     */
    override fun innerRequestData(isRefresh: Boolean, page: Int) {
        accountCase.queryAfterSaleResult(applyId, productId,
                Consumer {
                    controller = ServerRequestUiController(
                            "申请售后",
                            it.status(),
                            it.isNoReasonReject()
                    )
                    binding.serverController = controller
                },

                BiConsumer { viewId, position ->
                    if (viewId != null && viewId == R.id.id_btn_scan_number) {
                        scanRequest(position)
                    } else {
                        showLoading()
                        accountCase.loadLogisticsCompanies(controller.selectedItem,
                                Consumer {
                                    dismissLoading()
                                    context.showBottomDialog(it, Consumer {

                                    })
                                },
                                Consumer {
                                    dismissLoading()

                                }
                        )
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    dismissLoading()
                    // The query runs on the IO scheduler and delivers on the main thread, so the
                    // adapter is updated on the UI thread.
                    onRefreshNextCall(list)
                    if (isScroll) {
                        binding.idRecyclerView.scrollToPosition(list.size)
                    }
                },
                        ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer {
                            dismissLoading()
                            onErrorCall(true, it)
                        }
                        ))
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.idRecyclerView
    }

    /**
     * Neither a pull-to-refresh container nor a load-more container is supplied; reloads come only
     * from the code paths above.
     */
    override fun getPTRContainer(): IPullToRefreshViewContainer? {
        return null
    }

    override fun getLMContainer(): IRecycleLoadMoreViewContainer? {
        return null
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Request code 1585 matches the one used in `scanRequest`. A cancelled scan, or a scan
            // returning no data, is ignored.
            requestCode == 1585 && data != null && resultCode != RESULT_CANCELED -> {
                val result = data.getStringExtra("result")
                // `selectedIndex` was set by `scanRequest` before the scanner opened. At -1, or
                // with an empty result, nothing changes.
                if (controller.selectedIndex != -1 && !result.isNullOrEmpty()) {
                    adapter.getItem(controller.selectedIndex).let {
                        if (it is AfterSaleResultReturnReturnEditViewModel) {
                            it.data.setExpressNumber(result)
                            // Only the changed row is rebound, so the rest of the list keeps its
                            // state.
                            adapter.notifyItemChanged(controller.selectedIndex)
                        }
                    }
                }
            }

        }
        // Runs for every request code, so results meant for the base class still reach it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Same as `startWithScroll` with scrolling off.
         */
        fun start(context: Context, requestCode: Int, applyId: String, productId: String) {
            startWithScroll(context, requestCode, applyId, productId, false)
        }

        fun startWithScroll(context: Context, requestCode: Int, applyId: String, productId: String, isScroll: Boolean) {
            // The extra keys must match those read in `initExtras`, and the request code lets the
            // caller receive the `RESULT_OK` set after a cancel.
            RouterManager.getInstance().navigate(context, "/after_sale/after_server_result", requestCode, mapOf(Pair("applyId", applyId), Pair("productId", productId), Pair("scroll", isScroll)))
        }
    }

    private fun injectComponent() {
        RouterManager.getInstance().getSubComponent<AfterSaleCenterComponent>("after_sale", AfterSaleCenterModule())
                .injectServerResultActivity(this)
    }

    private fun scanRequest(pos: Int) {
        // Stored before the permission request, because the scan result comes back later, in
        // `onActivityResult`, without the row position.
        controller.selectedIndex = pos
        RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // `it` is the grant result. A denial and an error in the permission stream
                    // both show the same long toast.
                    if (it) {
                        startActivityForResult(Intent(this, CaptureActivity::class.java), 1585)
                    } else {
                        ToastCompat.makeText(context, "权限异常", Toast.LENGTH_LONG).show()
                    }
                },
                        ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer {
                            ToastCompat.makeText(context, "权限异常", Toast.LENGTH_LONG).show()
                        }))


    }
}
