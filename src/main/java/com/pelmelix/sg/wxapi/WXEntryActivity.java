/*
 * Receives WeChat SDK callbacks and turns them into login or share outcomes on the WXPlatform
 * singleton. A fresh launch in onCreate and a relaunch in onNewIntent both pass the intent through
 * handleIntent to PlatformManager, with this activity as the event handler. onResp chooses a
 * callback from the error code and response class, then closes the activity.
 */
package com.pelmelix.sg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.galnobex.platform.PlatformManager;
import com.github.galnobex.platform.wx.WXPlatform;
import com.github.galnobex.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * Entry point the WeChat SDK launches for login and share results; it forwards each callback to
 * the platform layer.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public WXEntryActivity() {
        if (this == null) {
            GuardHelper.onNullThis();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            GuardHelper.onNullThis();
        }
        Exist.started();
        super.onCreate(savedInstanceState);

        // The launching intent carries the SDK result, so it is passed on right after base setup.
        handleIntent(getIntent());
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
        if (this == null) {
            GuardHelper.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Requests are only logged; nothing is forwarded and the activity stays open.
        LogUtils.debug("---> WXEntryActivity onReq " + req.getType());
    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp baseResp) {
        if (this == null) {
            GuardHelper.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtils.debug("---> WXEntryActivity onResp " + baseResp.errCode);

        // Success and cancel have their own callbacks; auth-denied and any other error code fire
        // the error callback.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    WXPlatform.getInstance().loginSuccess(resp.code, resp.state);
                } else if (baseResp instanceof SendMessageToWX.Resp){
                    WXPlatform.getInstance().shareSuccess();
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp instanceof SendAuth.Resp) {
                    WXPlatform.getInstance().loginCancel();
                } else if (baseResp instanceof SendMessageToWX.Resp){
                    WXPlatform.getInstance().shareCancel();
                }
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            // Every code other than success or user cancel ends here, passing its code and message
            // along.
            default:
                if (baseResp instanceof SendAuth.Resp) {
                    WXPlatform.getInstance().loginError(baseResp.errCode, baseResp.errStr);

                } else if (baseResp instanceof SendMessageToWX.Resp) {
                    WXPlatform.getInstance().shareError(baseResp.errCode, baseResp.errStr);
                }
                break;
        }

        // Runs after every response, including ones that fired no callback, so the activity
        // closes.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (this == null) {
            GuardHelper.onNullThis();
        }
        Exist.started();
        super.onNewIntent(intent);

        // A reused instance receives the new result here instead of in onCreate, so it is routed
        // the same way.
        handleIntent(intent);
    }

    private void handleIntent(final Intent intent) {
        if (this == null) {
            GuardHelper.onNullThis();
        }
        Exist.started();
        // Stored first so getIntent on the next line returns this newest intent.
        setIntent(intent);
        PlatformManager.handleIntent(getIntent(), this);
    }

}
