/*
 * Routes clicks on an order row by button id and by order state. The pay button starts payment for
 * an unpaid order still inside its pay window, shows a toast once that window has passed, or
 * confirms receipt of an order delivered online. The cancel button cancels an order pending
 * shipment after a confirmation dialog, and otherwise opens logistics. Any other view opens the
 * row through the view model. Confirm and cancel requests run on the io scheduler, and their
 * results come back on the main thread, with errors wrapped by the app's error delegate.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.view.ToastCompat
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.core.order.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * @Description :订单V2列表行的按钮点击：去支付/确认收货、取消订单/查看物流，其余点击打开详情
 */
class RefreshViewLambda(
        private val viewModel: OrderV2ItemViewModel,
        private val position: Int,
        private val context: Context?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val order = viewModel.data
        when (view.id) {
            // An order that is neither unpaid nor delivered online gets no action from this
            // button.
            R.id.id_btn_go_pay -> if (order.isUnpaid) {
                if (order.isUnpaidInTime) {
                    order.startPayFlow(view.context, 1537)
                } else {
                    ToastCompat.makeText(view.context, "抱歉该订单已经超时", Toast.LENGTH_SHORT).show()
                }
            } else if (order.isDeliveredOnline) {
                // 确认收货
                val wrapper = ClickWrapper(viewModel, position, view.context)
                viewModel.orderUICase.confirmReceipt(order)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ConfirmReceiptConsumer(view, wrapper),
                                ErrorDelegateController.getInstance().getDelegate().errorTransform(ErrorToastConsumer(wrapper)))
            }
            R.id.id_btn_cancel_order -> if (order.isPendingShip) {
                // The cancel request is built and sent only from the dialog's confirm action. Its
                // wrapper also carries the clicked view for both result consumers.
                showOrderCancelDialog(view.context, Action {
                    val wrapper = RefreshViewWrapper(viewModel, position, view.context, view)
                    viewModel.orderUICase.cancelOrder(order)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CancelResultConsumer(wrapper),
                                    ErrorDelegateController.getInstance().getDelegate().errorTransform(CancelErrorConsumer(wrapper)))
                })
            } else {
                viewModel.orderUICase.openLogisticsInfo(view.context, order)
            }
            else -> viewModel.onItemClick(view, position)
        }
    }
}
