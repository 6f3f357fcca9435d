/*
 * Shows the payment result screen, reports RESULT_OK to the caller as soon as its view is ready,
 * and on a click opens the order status screen through the order protocol service and then closes
 * itself. startPayResult opens this route and swaps a request code equal to RESULT_OK for 1537, a
 * code that OrderListActivity answers by reloading its list.
 */
package com.github.galnobex.core.order.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.github.galnobex.core.order.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcActivityPayResultBinding
import com.github.galnobex.protocol.order.ISISOrderProtocol
import com.github.galnobex.router_service.RouterManager

@Route(path = "/order_center/order_result")
class PayResultActivity : RxBindingBaseActivity() {

    /**
     * Assigned in injectBinding; doAfterView reads it, so injectBinding must run first.
     */
    lateinit var binding: OcActivityPayResultBinding

    override fun injectBinding(layoutResID: Int) {
        binding = buildBinding(layoutResID)!! as OcActivityPayResultBinding
    }

    override fun initExtras(intent: Intent) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oc_activity_pay_result)
    }

    override fun doAfterView() {
        // Set before any click, so leaving this screen with the back button also returns
        // RESULT_OK.
        setResult(Activity.RESULT_OK)

        binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                v?.run {
                    RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java)
                            .openOrderStatus(this@PayResultActivity.context, -1, -1, true)
                    this@PayResultActivity.finish()
                }
            }
        })
    }

    companion object {
        fun startPayResult(context: Context, requestCode: Int) {
            // RESULT_OK is -1, so a requestCode of -1 becomes 1537, while 5 passes through
            // unchanged.
            RouterManager.getInstance().navigate(context, "/order_center/order_result", if (requestCode == Activity.RESULT_OK) 1537 else requestCode, Bundle.EMPTY)
        }
    }

}
