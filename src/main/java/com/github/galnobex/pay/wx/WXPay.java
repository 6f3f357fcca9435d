package com.github.galnobex.pay.wx;

import android.content.Context;
import android.content.Intent;

import com.github.galnobex.pay.common.BasePay;
import com.github.galnobex.pay.common.PayConfigure;
import com.github.galnobex.pay.pay.PayException;
import com.github.galnobex.pay.pay.PayRequest;
import com.github.galnobex.pay.pay.PayResponse;
import com.github.galnobex.pay.pay.PayType;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * WeChat pay: sends the server-signed PayReq to WeChat; the result comes back through
 * WXPayEntryActivity, which hands its code to handleResult. One shared instance, so the callback
 * reaches the request that started it.
 */
public class WXPay extends BasePay {
    /**
     * The instance is created lazily under the class lock in getInstance.
     */
    private static WXPay instance;
    /**
     * It is kept so that handleIntent and unregister reuse the API registered in pay.
     */
    private IWXAPI api;

    public static synchronized WXPay getInstance() {
        if (instance == null) {
            instance = new WXPay();
        }
        return instance;
    }

    /**
     * orderInfo is the "payinfo" map of the pay endpoint with the standard PayReq keys.
     */
    @Override
    public void pay(PayRequest request) {
        super.pay(request);
        // Anything other than a Map fails at once with code "-1", and WeChat is never called.
        Map<?, ?> info = request.getOrderInfo() instanceof Map ? (Map<?, ?>) request.getOrderInfo() : null;
        if (info == null) {
            notifyFailure(new PayException("-1", "支付信息错误"));
            return;
        }
        String appId = valueOf(info.get("appid"));
        // A missing appid becomes "" through valueOf and then falls back to PayConfigure.appId.
        if (appId.isEmpty()) {
            appId = PayConfigure.appId;
        }
        api = WXAPIFactory.createWXAPI(request.getActivity(), appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = valueOf(info.get("partnerid"));
        req.prepayId = valueOf(info.get("prepayid"));
        req.packageValue = valueOf(info.get("package"));
        req.nonceStr = valueOf(info.get("noncestr"));
        req.timeStamp = valueOf(info.get("timestamp"));
        req.sign = valueOf(info.get("sign"));
        // A false return means WeChat could not be launched. When it returns true, the outcome
        // arrives later through handleResult.
        if (!api.sendReq(req)) {
            notifyFailure(new PayException("-1", "无法调起微信支付"));
        }
    }

    /**
     * Passes WeChat's callback intent to the SDK, which answers through the handler's onResp.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // If pay has not run on this instance, the api is built from the handler when it is a
        // Context, using the configured appId. Otherwise the intent is dropped.
        if (api == null && handler instanceof Context) {
            api = WXAPIFactory.createWXAPI((Context) handler, PayConfigure.appId);
        }
        if (api != null) {
            api.handleIntent(intent, handler);
        }
    }

    /**
     * retCode is WeChat's BaseResp.errCode: 0 paid, -2 cancelled, anything else failed.
     */
    public void handleResult(int retCode, String message) {
        // With no pending request the order number is null, and no exception is thrown.
        String orderNo = request == null ? null : request.getOrderNo();
        if (retCode == BaseResp.ErrCode.ERR_OK) {
            notifySuccess(new PayResponse(orderNo, PayType.WePay));
        } else if (retCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            notifyCancel();
        } else {
            // A null message from WeChat is replaced by a fixed failure text.
            notifyFailure(new PayException(String.valueOf(retCode), message == null ? "支付失败" : message));
        }
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * api is cleared here, so a second call does nothing.
     */
    public void unregister() {
        if (api != null) {
            api.unregisterApp();
            api = null;
        }
    }

    /**
     * A missing key becomes an empty PayReq field. A non-String value is turned into text, e.g. a
     * timestamp of 1700 becomes "1700".
     */
    private static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
