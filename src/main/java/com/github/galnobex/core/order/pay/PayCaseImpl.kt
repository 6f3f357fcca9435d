/*
 * Pays in two stages. pay first asks PayNetController for pay info for the order ids on an io
 * thread and handles the reply on the main thread. It then either reports success directly or
 * builds a PayRequest for the router's PAY_SERVICE. A per-request IPayResultListener maps service
 * callbacks onto the caller's consumers. Request errors pass through ErrorDelegateController's
 * errorTransform before reaching onError.
 */
package com.github.galnobex.core.order.pay

import android.app.Activity
import android.content.Context
import android.util.Log
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.pay.pay.IPayResultListener
import com.github.galnobex.pay.pay.PayException
import com.github.galnobex.pay.pay.PayRequest
import com.github.galnobex.pay.pay.PayResponse
import com.github.galnobex.pay.pay.PayType
import com.github.galnobex.pay.pay_service.IPayRouterProtocol
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.isLoggable
import com.github.galnobex.utils.kt.subscribeConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PayCaseImpl @Inject constructor(
    private val controller: PayNetController
) : APayCase(), RDLogger {

    override fun pay(context: Activity, payType: Int, orderIds: List<String>, onNext: Consumer<Boolean>, onError: Consumer<ErrorDTO>) {
        // The pay info request goes out for every pay type, 4 included. Only its result decides
        // whether the pay service is used.
        controller.requestOrderPayInfo(payType, orderIds)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeConsumer(onNext = Consumer {
                // balance payment needs no third-party pay step
                if (payType == 4) {
                    onNext.accept(true)
                } else {
                    doPay(context, payType, orderIds, it, onNext, onError)
                }
            }, onError = ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

    private fun doPay(context: Activity, payType: Int, orderIds: List<String>, info: OrderInfoEntity, onNext: Consumer<Boolean>, onError: Consumer<ErrorDTO>) {
        val req = PayRequest().apply {
            // Only 1 selects Alipay; 2 and any other value reaching here select WePay.
            setPayType(if (payType == 1) PayType.Alipay else PayType.WePay)
            setActivity(context)
            // Order info comes from whichever entity subtype the server returned. Any other
            // OrderInfoEntity leaves it unset.
            when (info) {
                is OrderPayALiInfoEntity -> setOrderInfo(info.aliPayInfo)
                is OrderPayWXInfoEntity -> setOrderInfo(info.wxPayInfo)
                else -> {
                }
            }
            // Ids are joined with commas, e.g. ["A1", "B2"] becomes "A1,B2".
            setOrderNo(orderIds.joinToString(","))
            setPayResultListener(createPayListener(context, onNext, onError))
        }
        RouterManager.getInstance().getService(
            "PAY_SERVICE",
            IPayRouterProtocol::class.java
        ).pay(req)
    }

    private fun createPayListener(
        context: Context,
        onNext: Consumer<Boolean>,
        onError: Consumer<ErrorDTO>
    ) = object : IPayResultListener {
        override fun onSuccess(response: PayResponse?) {
            if (isLoggable(loggerTAG, Log.DEBUG)) Log.d(loggerTAG, "onSuccess ${response!!.orderNo} , ${response.payType}")
            // PayResultActivity opens with RESULT_OK before the caller is told, which in
            // OrderPayActivity then finishes the screen.
            PayResultActivity.startPayResult(context, Activity.RESULT_OK)
            onNext.accept(true)
        }

        // Pending results call neither consumer, so the caller gets no callback.
        override fun onPending(response: PayResponse?) {
        }

        override fun onCancel() {
            if (isLoggable(loggerTAG, Log.DEBUG)) Log.d(loggerTAG, "onCancel")
            onNext.accept(false)
        }

        override fun onFailure(e: PayException?) {
            e?.printStackTrace()
            // Failures reach onError with the exception's message and the fixed code -103.
            onError.accept(ErrorDTO(e!!.message, -103))
        }
    }

    override fun loadPayType(onNext: Consumer<Int>, onError: Consumer<ErrorDTO>) {
        throw NotImplementedError()
    }

}
