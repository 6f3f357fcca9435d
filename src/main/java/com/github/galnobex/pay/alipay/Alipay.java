/*
 * Runs an Alipay payment. pay records the request and listener in BasePay, creates a Handler on
 * the calling thread and starts a worker thread that calls the blocking PayTask.payV2. The result
 * map is posted back through that Handler, so dispatchResult and the listener callbacks run on the
 * thread that called pay, which therefore needs a Looper. dispatchResult maps resultStatus to
 * success, pending, cancel or failure.
 */
package com.github.galnobex.pay.alipay;

import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.github.galnobex.pay.common.BasePay;
import com.github.galnobex.pay.pay.PayException;
import com.github.galnobex.pay.pay.PayRequest;
import com.github.galnobex.pay.pay.PayResponse;
import com.github.galnobex.pay.pay.PayType;

import java.util.Map;

public class Alipay extends BasePay {
    private Handler handler;

    @Override
    public void pay(final PayRequest request) {
        super.pay(request);
        handler = new Handler();
        Runnable payRunnable = () -> Alipay.this.doPay(request);
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * 发起支付
     * 必须异步调用
     */
    private void doPay(PayRequest request) {
        // orderInfo must hold a String; any other type fails this cast on the worker thread.
        String orderInfo = (String) request.getOrderInfo();
        PayTask alipay = new PayTask(request.getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        postResult(request, result);
    }

    private void postResult(final PayRequest request, final Map<String, String> result) {
        handler.post(() -> Alipay.this.dispatchResult(result, request));
    }

    //处理支付结果
    private void dispatchResult(Map result, PayRequest request) {
        // A missing resultStatus matches none of the codes and ends in notifyFailure with a null
        // code.
        String resultStatus = (String) result.get("resultStatus");
        if (TextUtils.equals(resultStatus, "9000")) {
            //支付成功
            notifySuccess(new PayResponse(request.getOrderNo(), PayType.Alipay));
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                //有可能支付成功
                notifyPending(new PayResponse(request.getOrderNo(), PayType.Alipay));
            } else {
                //支付失败
                if (TextUtils.equals(resultStatus, "6001")) {
                    //支付取消pay cancel
                    notifyCancel();
                } else {
                    notifyFailure(new PayException(resultStatus, "支付失败"));
                }
            }

        }
    }

}
