/*
 * Shows a pay-confirmation screen for one order and pays it through the injected APayCase. start
 * serialises the order into the "data" extra and routes here, and initExtras parses it back into
 * an OrderPayConfirmUIController. innerRequestData turns that order into list rows, always ending
 * with an OrderPrepaymentViewModel. The buy button reads the pay type from that last row and calls
 * pay with the order id. On success the screen returns RESULT_OK and closes shortly after; on
 * error it shows the error message.
 */
package com.github.galnobex.core.order.rral

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.github.galnobex.core.order.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcActivityOrderPayConfirmBinding
import com.github.galnobex.core.order.di.OrderCenterComponent
import com.github.galnobex.core.order.di.OrderCenterModule
import com.github.galnobex.core.order.domain.OrderContentItemDTO
import com.github.galnobex.core.order.domain.OrderFixContentItemDTO
import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.core.order.pay.APayCase
import com.github.galnobex.core.order.ui.OrderDetailFixProductItemViewModel
import com.github.galnobex.core.order.ui.OrderPayAmountMessageViewModel
import com.github.galnobex.core.order.ui.OrderPrepaymentViewModel
import com.github.galnobex.core.order.ui.OrderProductTitleViewMode
import com.github.galnobex.router_service.RouterManager
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import javax.inject.Inject

@Route(path = "/order_center/pay_confirm")
class OrderPayConfirmActivity : RxRecyclerBindingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so payCase is filled in before the layout setup that follows.
        injectDependencies()
        setContentView(R.layout.oc_activity_order_pay_confirm)
    }

    /**
     * Built in injectBinding; initExtras writes the controller into it and the success path posts
     * on its totalView.
     */
    lateinit var binding: OcActivityOrderPayConfirmBinding
    /**
     * Filled by injectDependencies from the order_center subcomponent; used only by the buy-button
     * click.
     */
    @Inject
    lateinit var payCase: APayCase
    /**
     * Created in initExtras from the intent's order; read by innerRequestData and by the pay call
     * for the order id.
     */
    lateinit var controller: OrderPayConfirmUIController

    override fun initExtras(intent: Intent) {
        var data = intent.getStringExtra("data")
        if (data.isNullOrEmpty()) {
            return
        }
        val orderDTO = Gson().fromJson(data, OrderItemDTO::class.java)
        controller = OrderPayConfirmUIController(orderDTO)
        // binding must already exist here, since the controller is handed to it.
        binding.setController(controller)
    }

    override fun injectBinding(layout: Int) {
        binding = buildBinding(layout) as OcActivityOrderPayConfirmBinding
        // One listener for the layout; only clicks on id_btn_buy_now act, and other views pass
        // through it.
        binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (v != null && v.id == R.id.id_btn_buy_now) {

                    showLoading()

                    // the last list item holds the chosen pay type
                    var payType = -1
                    var delegate = adapter.getItem(adapter.itemCount - 1)
                    // If the last row is anything else, payType stays -1 and the click ends in the
                    // toast below.
                    if (delegate != null && delegate is OrderPrepaymentViewModel) {
                        var orderPrepayment = delegate.data
                        payType = orderPrepayment.payType
                    }
                    if (payType == -1) {
                        dismissLoading()
                        ToastCompat.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show()
                    } else {
                        // Pays a one-element list holding this order's id; the two consumers below
                        // split the outcome into a Boolean result and an ErrorDTO.
                        payCase.pay(this@OrderPayConfirmActivity,
                                payType,
                                listOf(controller.order.orderId),
                                object : Consumer<Boolean> {
                                    override fun accept(success: Boolean) {
                                        onPaySuccess(success)
                                    }

                                    private fun onPaySuccess(success: Boolean) {
                                        dismissLoading()
                                        // A false result only hides the loading indicator: no
                                        // result is set and the screen stays open.
                                        if (success) {
                                            // Set before the delayed finish so the caller gets
                                            // RESULT_OK when the activity closes 500 ms later.
                                            setResult(Activity.RESULT_OK)
                                            binding.totalView.postDelayed(object : Runnable {
                                                override fun run() {
                                                    finish()
                                                }
                                            }, 500)
                                        }
                                    }
                                },
                                object : Consumer<ErrorDTO> {
                                    override fun accept(error: ErrorDTO) {
                                        onPayError(error)
                                    }

                                    private fun onPayError(error: ErrorDTO) {
                                        dismissLoading()
                                        // Shows the ErrorDTO's message text and leaves the screen
                                        // open.
                                        ToastCompat.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                                    }

                                })
                    }
                }
            }
        })
    }

    /**
     * Neither a load-more nor a pull-to-refresh container is supplied; the whole list comes from
     * one innerRequestData call.
     */
    override fun getLMContainer(): IRecycleLoadMoreViewContainer? {
        return null
    }

    override fun getPTRContainer(): IPullToRefreshViewContainer? {
        return null
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.idRecyclerView
    }

    /**
     * Builds the list from the local order only, with no network call; the title and product block
     * appear only when productList is non-empty.
     */
    override fun innerRequestData(pullToRefresh: Boolean, nextCallId: Int) {
        var list = ArrayList<IRVItemDelegate>()

        val orderItemDTO = controller.order

        // For two products the rows are title, product block, amount, prepayment; with no products
        // only amount and prepayment.
        if (orderItemDTO.productList.isNotEmpty()) {
            list.add(OrderProductTitleViewMode(orderItemDTO.eventUrl, orderItemDTO.eventName))
            // The product block takes its redundancy info from the first product only but receives
            // the whole productList.
            list.add(OrderDetailFixProductItemViewModel(OrderFixContentItemDTO(orderItemDTO.productList.get(0).getRedundancyInfo(), orderItemDTO.productList, true, orderItemDTO.isOfflineOrder)))
        }
        list.add(OrderPayAmountMessageViewModel(orderItemDTO))
        // Added last in every case, so the buy-button handler finds it at itemCount - 1.
        list.add(OrderPrepaymentViewModel())
        onRefreshNextCall(list)
    }

    companion object {
        fun start(context: Context, requestCode: Int, orderDTO: OrderItemDTO) {
            // A requestCode of -1 becomes 1537; any other value, such as 7, is used as given.
            var realRequestCode = if (requestCode == -1) {
                1537
            } else {
                requestCode
            }

            var extras = HashMap<String, Any>()
            // Serialised with Gson and read back by initExtras under the same key.
            extras["data"] = Gson().toJson(orderDTO)
            RouterManager.getInstance().navigate(context, "/order_center/pay_confirm", realRequestCode, extras)
        }
    }

    private fun injectDependencies() {
        // Each call builds a new OrderCenterModule for the order_center subcomponent; the inject
        // call then fills payCase.
        var component = RouterManager.getInstance().getSubComponent<OrderCenterComponent>("order_center", OrderCenterModule())
        component.injectOrderPayConfirmActivity(this)
    }
}
