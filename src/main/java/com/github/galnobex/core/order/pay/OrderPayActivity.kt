/*
 * Shows payment confirmation for an OrderResponseDTO passed as JSON, lets the user pick a pay mode
 * and submits through the injected APayCase. openPayConfirm serializes the order and routes here.
 * initExtras rebuilds it into an OrderPayUIController bound to the layout, and the listener set in
 * injectBinding changes data.payMode or starts payment. doAfterView starts a countdown and loads
 * the default pay mode. Each payment outcome is broadcast locally, and RESULT_OK is set only after
 * success.
 */
package com.github.galnobex.core.order.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import com.github.galnobex.core.order.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.basic.util.withEvent
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcActivityOrderPayBinding
import com.github.galnobex.core.order.di.OrderCenterComponent
import com.github.galnobex.core.order.di.OrderCenterModule
import com.github.galnobex.core.order.domain.OrderResponseDTO
import com.github.galnobex.router_service.RouterManager
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Route(path = "/order_center/payConfirm")
class OrderPayActivity : RxBindingBaseActivity() {

    companion object {
        fun openPayConfirm(context: Context, requestCode: Int, orderResponse: OrderResponseDTO) {
            // A requestCode of -1 becomes 1537 before navigating; any other value, 0 included,
            // passes through.
            val rc = if (requestCode == -1) 1537 else requestCode
            RouterManager.getInstance().navigate(
                context, "/order_center/payConfirm", rc, mapOf("data" to Gson().toJson(orderResponse))
            )
        }
    }

    @Inject
    lateinit var domainCase: APayCase

    lateinit var binding: OcActivityOrderPayBinding
    lateinit var data: OrderPayUIController

    override fun getShowLoadingDelayTime(): Long = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContentView, so domainCase is set before any view setup that
        // follows.
        injectComponent()
        setContentView(R.layout.oc_activity_order_pay)
    }

    override fun initExtras(intent: Intent) {
        // A missing or empty extra leaves data and the binding's controller unset. binding is used
        // here, so injectBinding must already have run.
        intent.getStringExtra("data")?.takeIf { it.isNotEmpty() }?.let { json ->
            data = OrderPayUIController(Gson().fromJson(json, OrderResponseDTO::class.java))
            binding.setUiController(data)
        }
    }

    /**
     * Backing out sends the same failed event and message as a cancelled payment. The result is
     * set before super.onBackPressed finishes the activity.
     */
    override fun onBackPressed() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent().withEvent("KEY_EVENT_ORDER_CONFIRM_FAILED", "message" to "支付取消")
        )
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun injectBinding(layoutId: Int) {
        // A null from buildBinding throws at the !!, and any other binding type throws at the
        // cast.
        binding = buildBinding(layoutId)!! as OcActivityOrderPayBinding
        binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                when (view?.id) {
                    R.id.id_tv_ali_pay, R.id.id_btn_ali_pay -> {
                        // Setting payMode only when it changes avoids redundant binding
                        // notifications.
                        if (data.payMode != 1) {
                            data.payMode = 1
                        }
                    }
                    R.id.id_tv_wx_pay, R.id.id_btn_wx_pay -> {
                        if (data.payMode != 2) {
                            data.payMode = 2
                        }
                    }
                    R.id.id_tv_account_pay, R.id.id_btn_account_pay -> {
                        if (data.payMode != 4) {
                            data.payMode = 4
                        }
                    }
                    // Submit: the chosen payMode decides whether a third-party payment runs.
                    R.id.at_button -> {
                        // Loading stays visible until pay calls one of its consumers. payMode goes
                        // as is, for example 2 after tapping id_btn_wx_pay.
                        showLoading()
                        domainCase.pay(this@OrderPayActivity, data.payMode, data.data.orderIds, Consumer {
                            dismissLoading()
                            // With PayCaseImpl, false comes from the pay listener's onCancel. The
                            // screen stays open for another attempt, with no result set.
                            if (it) {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(
                                    Intent().withEvent("KEY_EVENT_ORDER_CONFIRM_SUCCESS")
                                )
                                ToastCompat.makeText(context, "支付成功", 0).show()
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(
                                    Intent().withEvent("KEY_EVENT_ORDER_CONFIRM_FAILED", "message" to "支付取消")
                                )
                                ToastCompat.makeText(
                                    context,
                                    "支付取消", 0
                                ).show()
                            }
                        }, Consumer {
                            // The broadcast carries the ErrorDTO message and code, and the screen
                            // stays open.
                            dismissLoading()
                            LocalBroadcastManager.getInstance(context)
                                .sendBroadcast(
                                    Intent().withEvent(
                                        "KEY_EVENT_ORDER_CONFIRM_FAILED",
                                        "message" to it.message, "code" to it.code
                                    )
                                )
                            ToastCompat.makeText(context, it.message, 0).show()
                        })
                    }
                    else -> {
                    }
                }
            }
        })
    }

    override fun doAfterView() {
        // The countdown only runs when initExtras produced data. Each tick adds 1 on the main
        // thread, so after 5 seconds it is 5 above its start.
        if (::data.isInitialized) {
            addDisposable(Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.countdown += 1
                }, { it.printStackTrace() }))
        }

        // On failure payMode becomes -1, which matches none of the 1, 2 or 4 choices.
        showLoading()
        domainCase.loadPayType(Consumer {
            dismissLoading()
            data.payMode = it
        }, Consumer {
            dismissLoading()
            data.payMode = -1
        })
    }

    private fun injectComponent() {
        // The component is fetched under "order_center" with a fresh OrderCenterModule and fills
        // domainCase.
        val component = RouterManager.getInstance().getSubComponent<OrderCenterComponent>("order_center", OrderCenterModule())
        component.injectOrderPayActivity(this)
    }

}
