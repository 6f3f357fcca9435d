/*
 * Turns an order number into a payment. pay asks PayNetController for the order's pay info on an
 * IO thread, then, back on the main thread, wraps it in a PayRequest for the payment router
 * service. The IPayResultListener forwards the service's outcome to the caller's PayListener, and
 * a failed info request ends in onFailure with -1.
 */
package com.prirofen.sis.app_core.order

import android.app.Activity
import com.github.galnobex.core.order.pay.OrderPayALiInfoEntity
import com.github.galnobex.core.order.pay.OrderPayUIController
import com.github.galnobex.core.order.pay.OrderPayWXInfoEntity
import com.github.galnobex.core.order.pay.PayNetController
import com.github.galnobex.pay.pay.IPayResultListener
import com.github.galnobex.pay.pay.PayException
import com.github.galnobex.pay.pay.PayRequest
import com.github.galnobex.pay.pay.PayResponse
import com.github.galnobex.pay.pay.PayType
import com.github.galnobex.pay.pay_service.IPayRouterProtocol
import com.github.galnobex.router_service.RouterManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Pays an existing order for the H5 pages: fetches the server-signed pay info for the order, then
 * hands it to the "PAY_SERVICE" router service; the result goes to the listener.
 */
object PayUtils {

    @JvmStatic
    fun pay(activity: Activity, orderNo: String, payType: PayType, listener: PayListener) {
        // Only Alipay maps to the Alipay mode; every other PayType is sent as WeChat.
        val type = if (payType == PayType.Alipay) OrderPayUIController.PAY_MODE_ALI else OrderPayUIController.PAY_MODE_WX
        // The single order is sent as a one-element list.
        PayNetController().requestOrderPayInfo(type, listOf(orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    val request = PayRequest()
                    request.payType = payType
                    request.activity = activity
                    request.orderNo = orderNo
                    // Takes the pay string from whichever entity subclass arrived; any other type
                    // leaves orderInfo null.
                    request.orderInfo = when (info) {
                        is OrderPayALiInfoEntity -> info.aliPayInfo
                        is OrderPayWXInfoEntity -> info.wxPayInfo
                        else -> null
                    }
                    request.payResultListener = object : IPayResultListener {
                        override fun onSuccess(response: PayResponse?) = listener.onSuccess(orderNo)

                        // A pending result (Alipay 8000/6004) is left unanswered, as in the order screens.
                        override fun onPending(response: PayResponse?) {}

                        override fun onCancel() = listener.onCancel()

                        // Example: a code of "6001" reaches the listener as 6001, while a null
                        // exception or a non-numeric code gives -1.
                        override fun onFailure(e: PayException?) = listener.onFailure(e?.code?.toIntOrNull() ?: -1, e?.message)
                    }
                    // Runs on the main thread because of observeOn, using the activity passed in
                    // at the time pay was called.
                    RouterManager.getInstance().getService("PAY_SERVICE", IPayRouterProtocol::class.java).pay(request)
                }, { listener.onFailure(-1, it.message) })
    }
}
