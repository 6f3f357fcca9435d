/*
 * Shows a screen for filing an after-sale request on one product and submits it. The request
 * arrives as JSON in the "data" extra, which becomes the controller. innerRequestData then lists a
 * product header and a two-button refund type selector. Choosing a type replaces the list with a
 * reason editor and a price row. Depending on the sub-reason, a picture editor is appended (step
 * 2) or removed (step 3). The confirm button reads both editors, guarded by isInitialized checks,
 * and sends one SaleOrder2RequestDTO.
 */
package com.github.galnobex.core.aftersale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.basicpic.IPicRepository
import com.github.galnobex.core.aftersale.databinding.AsActivitySaleTypeRequestBinding
import com.github.galnobex.core.aftersale.di.AfterSaleCenterComponent
import com.github.galnobex.core.aftersale.di.AfterSaleCenterModule
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases
import com.github.galnobex.core.aftersale.enums.EAfterSaleFunctionType
import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO
import com.github.galnobex.router_service.RouterManager
import com.google.gson.Gson
import com.zhihu.matisse.Matisse
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * This path must match the one navigate passes to the router, or navigate will not reach this
 * screen.
 */
@Route(path = "/after_sale/as_type")
class RequestAfterSaleV2Activity : RxRecyclerBindingBaseActivity() {

    companion object {
        /**
         * The item travels as JSON under the "data" key, which initExtras reads back. requestCode
         * is handed to the router so the caller can match the result that this screen sets on
         * success.
         */
        fun navigate(context: Context, requestCode: Int, item: SISAfterSaleRequestDTO): Unit {
            RouterManager.getInstance().navigate(
                    context, "/after_sale/as_type", requestCode,
                mapOf("data" to Gson().toJson(item)
            ))
        }
    }

    /**
     * Assigned in injectBinding. initExtras writes uiController into it, so it depends on
     * injectBinding having run first.
     */
    lateinit var binding: AsActivitySaleTypeRequestBinding

    @Inject
    lateinit var afterSaleCase: AAfterSaleCases

    @Inject
    lateinit var iconRepository: IPicRepository

    /**
     * Left unset when the "data" extra is missing or empty. innerRequestData checks for that, but
     * the click handler and the selection helpers use it directly.
     */
    lateinit var controller: RequestAfterSaleUIController

    /**
     * Exists only after addPicEditor has run once. It stays initialized after a step change, which
     * is why readers also check controller.step.
     */
    private lateinit var picEditVM: ASSelfReasonWithPicsEditViewModel

    /**
     * Replaced with a new instance on every refund type choice, so earlier reason picks are
     * discarded.
     */
    private lateinit var typeEditVM: RefundTypeEditViewModel

    /**
     * Given to the picture editor and matched in onActivityResult, so only picker results for this
     * request code reach picEditVM.
     */
    private val requestCode: Int = 0x301

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so afterSaleCase and iconRepository are already set when the
        // layout is built.
        injectDependencies()
        setContentView(R.layout.as_activity_sale_type_request)
    }

    override fun initExtras(intent: Intent) {
        val str = intent.getStringExtra("data")
        if (!str.isNullOrEmpty()) {
            val data = Gson().fromJson(str, SISAfterSaleRequestDTO::class.java)
            controller = RequestAfterSaleUIController(data)
            binding.uiController = controller
        }
    }

    override fun injectBinding(layoutRes: Int) {
        // The !! throws if buildBinding returns null, and the cast fails if the layout's binding
        // is another type.
        binding = buildBinding(layoutRes)!! as AsActivitySaleTypeRequestBinding
        binding.setVariable(BR.clickListener, object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                when (v?.id) {
                    R.id.id_btn_confirm_request -> {

                        // Until a refund type is chosen there is no reason editor to read. The
                        // handler shows a toast and returns before showing any loading state.
                        if (!this@RequestAfterSaleV2Activity::typeEditVM.isInitialized) {
                            ToastCompat.makeText(this@RequestAfterSaleV2Activity.context,
                                    "清先选择售后原因", Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        val typeVM: RefundTypeEditViewModel = typeEditVM

                        showLoading()

                        // A missing reason or sub-reason is sent as -1. Count and the order, sku
                        // and live ids come from the controller.
                        val data = SaleOrder2RequestDTO(
                                controller.defaultProduct.count,
                                typeVM.data.reason?.reasonType ?: -1,
                                typeVM.data.subReason?.reasonType ?: -1,
                                when {
                                        // Outside step 2 no picture editor is shown, so any
                                        // pictures or hint left from an earlier step-2 editor are
                                        // dropped rather than sent with the request.
                                        controller.step != 2 || !this@RequestAfterSaleV2Activity::picEditVM.isInitialized -> emptyList()
                                        else -> picEditVM.data.pics
                                    },
                                when {
                                    controller.step != 2 || !this@RequestAfterSaleV2Activity::picEditVM.isInitialized -> null
                                    else -> picEditVM.data.hint
                                    },
                                controller.request.orderId,
                                controller.request.skuId,
                                controller.request.liveId
                                )

                        // On success it sets RESULT_OK, opens AfterSaleActivity with -1 and closes
                        // this screen. On failure it only shows the error message, so the user can
                        // retry.
                        afterSaleCase.submitAfterSaleRequest(data, Consumer {
                            dismissLoading()
                            ToastCompat.makeText(this@RequestAfterSaleV2Activity.context,
                                    "申请成功", Toast.LENGTH_SHORT).show()
                            setResult(Activity.RESULT_OK)
                            AfterSaleActivity.launch(this@RequestAfterSaleV2Activity.context, -1)
                            finish()
                        }, Consumer {
                            dismissLoading()
                            ToastCompat.makeText(this@RequestAfterSaleV2Activity.context,
                                    it.message, Toast.LENGTH_SHORT).show()
                        })
                    }
                }
            }
        })
    }

    override fun innerRequestData(isRefresh: Boolean, pageID: Int) {

        // With no request data there is nothing to list, so the list stays empty.
        if (!this::controller.isInitialized) return

        val nextCallData: MutableList<IRVItemDelegate> = mutableListOf()

        val adapter = this@RequestAfterSaleV2Activity.adapter
        // When the count changes, filter is used only for its side effect. Each
        // RefundPriceAmountViewModel gets the new subtotal, and the filtered list itself is
        // discarded.
        adapter.addHeader(AfterSaleProductV2ViewModel(controller.defaultProduct, Consumer {
            //Update price for requests
            controller.defaultProduct.count = it
            adapter.items.filter {
                when (it) {
                    is RefundPriceAmountViewModel -> {
                        it.data.price = controller.defaultProduct.subtotal
                        true
                    }
                    else -> false
                }
            }
        }))

        // The two buttons map to function types 4 and 6. Clicks on other views are ignored.
        nextCallData.add(
                RefundTypeSelectViewModel(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The !! throws if the listener is called with a null view.
                        if (v!!.id == R.id.id_btn_sel_refunds) {
                            selectRefundType(4)
                        } else if (v.id == R.id.id_btn_sel_only_return_cash) {
                            selectRefundType(6)
                        }
                    }
                })
        )

        onRefreshNextCall(nextCallData)

    }

    override fun getRecyclerView(): RecyclerView = binding.idRecyclerView

    /**
     * No pull-to-refresh container is supplied for this screen.
     */
    override fun getPTRContainer(): IPullToRefreshViewContainer? = null

    override fun getLMContainer(): IRecycleLoadMoreViewContainer? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes, or not OK, are ignored. So are empty selections, or any
        // that arrive before a picture editor exists. super is called in every case.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val imgUris = Matisse.obtainResult(data)
            val imgPath = Matisse.obtainPathResult(data)
            if (imgUris.isNotEmpty() && this::picEditVM.isInitialized) {
                picEditVM.onPicsSelected(imgUris, imgPath)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun injectDependencies() {
        RouterManager.getInstance().getSubComponent<AfterSaleCenterComponent>(
                "after_sale", AfterSaleCenterModule())
                .injectRequestAfterSaleV2Activity(this)
    }

    /**
     * Resets the flow to step 1 with no reason selected. Type 6 gets one preset label and any
     * other type the other. The list is replaced, so a picture editor shown earlier leaves the
     * list.
     */
    private fun selectRefundType(@EAfterSaleFunctionType type: Int) {
        controller.step = 1
        controller.reasonSelected = false
        controller.request.let {
            val reason = AfterSaleReasonEditDTO(it)
            reason.reason = DialogCheckBoxItemDTO(
                    when (type) {
                        6 -> "仅退款"
                        else -> "退货退款"
                    }, type
            )

            typeEditVM = RefundTypeEditViewModel(reason, afterSaleCase, BiConsumer { cmdId: Int, data: AfterSaleReasonEditDTO ->
                if (cmdId == R.id.id_tv_sel_reason_text) {
                    // Sub-reason type 0 ends the flow at step 3 without pictures. Any other
                    // non-null sub-reason adds the picture editor. A null sub-reason changes
                    // nothing.
                    if (data.subReason?.reasonType == 0) {
                        triggerNoReason(data.isSelectionComplete())
                    } else if (data.subReason != null) {
                        //Next VM
                        addPicEditor()
                    }
                }
            })
            adapter.setItemsAndNotify(listOf<IRVItemDelegate>(
                    typeEditVM,
                    RefundPriceAmountViewModel(RefundPriceAmountDTO(controller.defaultProduct.subtotal))
            ))
        }
    }

    private fun triggerNoReason(reasonSelected: Boolean) {
        // The editor is removed only while it is shown. At step 1 or 3 it is already off the list.
        if (controller.step == 2 && this::picEditVM.isInitialized) {
            adapter.removeItem(picEditVM)
        }
        controller.step = 3
        controller.reasonSelected = reasonSelected

    }

    private fun addPicEditor() {
        // At step 2 the existing editor is kept, so repeated sub-reason picks do not add
        // duplicates. Coming from step 1 or 3 creates a fresh editor with empty data, and its
        // callback drives reasonSelected.
        if (controller.step != 2) {
            controller.step = 2
            picEditVM = ASSelfReasonWithPicsEditViewModel(AsPicEditDTO(), requestCode, iconRepository, Consumer<Boolean> {
                controller.reasonSelected = it
            })

            adapter.appendItemAndNotify(picEditVM)
        }
    }

}
