/*
 * Static entry point for payments. It stores settings in PayConfigure and sends each PayRequest to
 * the WeChat or Alipay client by its pay type. Callback intents, result codes, release and
 * unregister all go to the WXPay singleton. The payResult methods turn success, cancel or error
 * into a BaseResp error code for handleResult.
 */
package com.github.galnobex.pay;

import android.content.Intent;

import com.alipay.sdk.app.EnvUtils;
import com.github.galnobex.pay.alipay.Alipay;
import com.github.galnobex.pay.common.PayConfigure;
import com.github.galnobex.pay.pay.PayRequest;
import com.github.galnobex.pay.wx.WXPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 支付统一管理类
 */

public class PayManager {
    private static boolean success;
    private static String source;

    /**
     * 设置支付宝正式、测试环境变量（正式环境时true，测试环境false）
     */
    public static void setOnlineEnv(boolean use) {
        // One flag drives both logging and the Alipay environment: true selects ONLINE and false
        // selects SANDBOX.
        PayConfigure.logEnabled = use;
        EnvUtils.setEnv(PayConfigure.logEnabled ? EnvUtils.EnvEnum.ONLINE : EnvUtils.EnvEnum.SANDBOX);
    }

    /**
     * 设置微信支付appid
     */
    public static void setAppId(String appId) {
        PayConfigure.appId = appId;
    }

    /**
     * 支付
     */
    public static void pay(PayRequest request) {
        // A null request returns without doing anything.
        if (request == null) {
            return;
        }
        // WePay goes to the shared WXPay instance, while Alipay gets a new Alipay object for each
        // payment. Any other type does nothing, and a null pay type throws NullPointerException
        // from the switch.
        switch (request.getPayType()) {
            case WePay:
                WXPay.getInstance().pay(request);
                break;
            case Alipay:
                Alipay alipay = new Alipay();
                alipay.pay(request);
                break;
        }
    }

    /**
     * 处理微信回调 Intent
     */
    public static void handleIntent(Intent intent, IWXAPIEventHandler iwxapNotifyer) {
        WXPay.getInstance().handleIntent(intent, iwxapNotifyer);
    }

    /**
     * 释放资源
     */
    public static void release() {
        WXPay.getInstance().release();
    }

    /**
     * 处理结果
     */
    public static void handleResult(int retCode, String payChannel) {
        WXPay.getInstance().handleResult(retCode, payChannel);
    }

    /**
     * 微信支付回调结果
     */
    public static void payResultSuccess() {
        // Success maps to ERR_OK and cancel to ERR_USER_CANCEL, both with a null channel.
        // payResultError passes its errStr in the channel slot.
        handleResult(BaseResp.ErrCode.ERR_OK, null);
    }

    public static void payResultCancel() {
        handleResult(BaseResp.ErrCode.ERR_USER_CANCEL, null);
    }

    public static void payResultError(int errCode, String errStr) {
        handleResult(errCode, errStr);
    }

    /**
     * Result reported through the pay router service (success flag and its source or reason).
     */
    public static void setSuccess(boolean isSuccess) {
        success = isSuccess;
    }

    public static void setSource(String payResultSource) {
        source = payResultSource;
    }

    /*
     * 注销微信支付
     */
    public static void unregister() {
        WXPay.getInstance().unregister();
    }
}
