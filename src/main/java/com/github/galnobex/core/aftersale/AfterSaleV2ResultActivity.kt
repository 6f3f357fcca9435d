/*
 * Shows the result of one after-sale application, identified by the applyId and productId extras,
 * as a list, and lets the user act on it from two buttons. Launch goes through the router with
 * those ids and a scroll flag, and the base class requests data on init only when initExtras could
 * read both ids. Each fetch rebuilds ASResultUiV2Controller from the returned status and binds it
 * to the layout, so the click handler and onActivityResult read state from the latest fetch. Row
 * callbacks either start a camera scan or load logistics companies into a bottom dialog. The
 * scan's text result comes back under request code 1585 and is written into the row at
 * controller.selectedIndex.
 */
package com.github.galnobex.core.aftersale

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import cn.torvirex.sczbar.CaptureActivity

import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.core.aftersale.databinding.AsActivityServerResultBinding
import com.github.galnobex.core.aftersale.di.AfterSaleCenterComponent
import com.github.galnobex.core.aftersale.di.AfterSaleCenterModule
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases
import com.github.galnobex.core.aftersale.ui.SISEmptyView
import com.github.galnobex.router_service.RouterManager
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The path must match the one in openWithScroll, since launching resolves through it.
 */
@Route(path = "/after_sale/v2_result")
class AfterSaleV2ResultActivity : RxRecyclerBindingBaseActivity() {
    companion object {
        /**
         * Launches with scroll false, so the list stays at its top after loading.
         */
        fun open(context: Context, requestCode: Int, applyId: String, productId: String) {
            openWithScroll(context, requestCode, applyId, productId, false)
        }

        /**
         * The keys applyId, productId and scroll are the ones initExtras reads back; requestCode
         * lets the caller receive the RESULT_OK set after a cancellation.
         */
        fun openWithScroll(context: Context, requestCode: Int, applyId: String, productId: String, scroll: Boolean) {
            RouterManager.getInstance().navigate(context, "/after_sale/v2_result", requestCode, mapOf(Pair("applyId", applyId), Pair("productId", productId), Pair("scroll", scroll)))
        }
    }

    /**
     * Left uninitialized when its extra is missing; isPageRequestDataWhenInit checks this before
     * any query uses it.
     */
    private lateinit var applyId: String
    lateinit var productId: String

    /**
     * Assigned only inside the result-query callback, so the buttons and onActivityResult depend
     * on at least one fetch having delivered a status.
     */
    lateinit var controller: ASResultUiV2Controller
    var scroll: Boolean = false
        private set

    @Inject
    lateinit var accountCase: AAfterSaleCases

    /**
     * Created lazily and shared by the empty and error states, so both show the same instance.
     */
    private var emptyView: SISEmptyView? = null

    lateinit var binding: AsActivityServerResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectComponent()
        setContentView(R.layout.as_activity_server_result)
    }

    override fun initExtras(intent: Intent) {
        // The elvis return stops reading at the first missing id, leaving that field and any later
        // ones unset; scroll then stays false.
        applyId = intent.getStringExtra("applyId") ?: return
        productId = intent.getStringExtra("productId") ?: return
        scroll = intent.getBooleanExtra("scroll", false)
    }

    override fun injectBinding(layoutId: Int) {
        binding = buildBinding(layoutId)!! as AsActivityServerResultBinding

        // One listener serves both buttons and dispatches on the clicked view id.
        binding.setVariable(com.prirofen.lib.ui.BR.clickListener, object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                v?.let {
                    when (it.id) {
                        R.id.id_btn_positive -> {
                            // The positive button has three modes, checked in this order: submit a
                            // waybill, reapply, else copy the customer-service WeChat id.
                            if (controller.canSubmit()) { //运单提交
                                val currentList = adapter.items
                                // Uses the last return-edit row in the adapter; a missing row and
                                // incomplete express info give the same toast.
                                val item = currentList.lastOrNull { each -> each is AfterSaleResultReturnReturnEditViewModel }
                                if (item != null) {
                                    val delegate = item as AfterSaleResultReturnReturnEditViewModel
                                    if (delegate.data.isExpressInfoFilled()) {
                                        showLoading()
                                        accountCase.submitReturnResult(productId, delegate.data, Consumer {
                                            ToastCompat.makeText(context, "运单提交成功", Toast.LENGTH_SHORT).show()

                                            // No dismissLoading here: the refresh's success or
                                            // error path dismisses the spinner.
                                            requestData(true)
                                        }, Consumer {
                                            dismissLoading()
                                            ToastCompat.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                        })
                                    } else {
                                        ToastCompat.makeText(context, "请填写完整的物流信息", Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    ToastCompat.makeText(context, "请填写完整的物流信息", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                if (controller.canReapply()) { //寄出确认
                                    // Asks for confirmation first; the list reloads only when the
                                    // availability query returns true, otherwise only the loading
                                    // is dismissed.
                                    showContinueReturnOrder(Action {
                                        showLoading()
                                        accountCase.queryApplyAvailable(applyId, productId, Consumer {
                                            dismissLoading()
                                            if (it) {
                                                requestData(true)
                                            }
                                        }, Consumer {
                                            dismissLoading()

                                            ToastCompat.makeText(context, "请求失败", Toast.LENGTH_SHORT).show()
                                        })
                                    })
                                } else { //客服微信复制
                                    val cm = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    // The clip label is empty; only the text matters for pasting.
                                    val data = ClipData.newPlainText("", controller.customerServiceWechat())
                                    cm.setPrimaryClip(data)

                                    ToastCompat.makeText(context, "客服微信号已复制", Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                        R.id.id_btn_negative -> {
                            if (controller.isCancelState()) { //申请取消
                                // On success the returned message is toasted, RESULT_OK goes back
                                // to the caller and the page closes; on failure it stays open with
                                // an error toast.
                                accountCase.cancelApplication(applyId, productId, Consumer {
                                    ToastCompat.makeText(context, it, Toast.LENGTH_SHORT).show()
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }, Consumer { error ->
                                    ToastCompat.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                                })
                            }
                        }
                    }
                }
            }
        })
    }

    override fun getLMContainer(): IRecycleLoadMoreViewContainer? = null

    override fun getPTRContainer(): IPullToRefreshViewContainer? = null

    override fun getRecyclerView(): RecyclerView = binding.idRecyclerView

    /**
     * Guards the first automatic load against ids that initExtras could not read.
     */
    override fun isPageRequestDataWhenInit(): Boolean = (this::applyId.isInitialized && this::productId.isInitialized)

    /**
     * refresh and page are ignored: the whole result comes in one call, and no load-more or
     * pull-to-refresh container is supplied.
     */
    override fun innerRequestData(refresh: Boolean, page: Int) {
        accountCase.queryAfterSaleResult(applyId, productId, Consumer {
            // Rebuilt on each fetch, for example after a waybill submit, so button states follow
            // the newest status; assigning it to the binding updates the layout.
            controller = ASResultUiV2Controller("申请售后", it.status(), it.isNoReasonReject())

            binding.serverController = controller
        }, BiConsumer { t1, t2 ->
            when (t1) {
                R.id.id_btn_scan_number -> {
                    startScanAt(t2)
                }
                else -> {
                    showLoading()
                    // Companies are loaded for controller.selectedItem and shown in a bottom
                    // dialog whose selection consumer does nothing here.
                    accountCase.loadLogisticsCompanies(controller.selectedItem, Consumer {
                        dismissLoading()

                        context.showBottomDialog(it, Consumer {
                        })
                    }, Consumer {
                        dismissLoading()
                    })
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            dismissLoading()

            onRefreshNextCall(it)

            if (scroll) {
                // The position equals the loaded item count, moving the view to the end of the
                // list.
                binding.idRecyclerView.scrollToPosition(it.size)
            }
        }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer {
            dismissLoading()

            onErrorCall(true, it)
        }), Action { }, Consumer { })
    }

    override fun getEmptyItemView(): IRVItemDelegate? {
        if (emptyView == null) {
            emptyView = SISEmptyView()
        }
        return emptyView!!
    }

    override fun getErrorItemView(): IRVItemDelegate? {
        if (emptyView == null) {
            emptyView = SISEmptyView()
        }
        return emptyView!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1585 is the request code startScanAt uses when opening the scanner.
        if (requestCode == 1585) { // 退货填写物流单号
            if (data != null && resultCode != Activity.RESULT_CANCELED) {
                val result = data.getStringExtra("result")

                // An empty result or an index of -1 leaves the rows unchanged; only a return-edit
                // row at that index takes the number, and it is then redrawn.
                if (controller.selectedIndex != -1 && !result.isNullOrEmpty()) {
                    val item = adapter.getItem(controller.selectedIndex)
                    if (item is AfterSaleResultReturnReturnEditViewModel) {
                        item.data.setExpressNumber(result)
                        adapter.notifyItemChanged(controller.selectedIndex)
                    }
                }
            }
        }

        // Super runs for every request code, including 1585.
        super.onActivityResult(requestCode, resultCode, data)
    }

    //region private methods
    private fun injectComponent() {
        // Fetches the after-sale subcomponent from the router by its key, which fills accountCase.
        RouterManager.getInstance().getSubComponent<AfterSaleCenterComponent>("after_sale", AfterSaleCenterModule())
                .injectAfterSaleV2ResultActivity(this)
    }

    private fun startScanAt(index: Int) {
        // The index is stored before the permission request so the scan result in onActivityResult
        // targets this row; it stays set even when permission is denied.
        controller.selectedIndex = index
        RxPermissions(this@AfterSaleV2ResultActivity).request(Manifest.permission.CAMERA)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { t ->
                    if (t) {
                        val intent = Intent(this@AfterSaleV2ResultActivity, CaptureActivity::class.java)
                        startActivityForResult(intent, 1585)
                    } else {
                        ToastCompat.makeText(context, "权限异常", Toast.LENGTH_LONG).show()
                    }
                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer {
                    ToastCompat.makeText(context, "权限异常", Toast.LENGTH_LONG).show()
                }), Action {
                }, Consumer {
                })
    }
    //endregion
}
