/*
 * Maps the three share actions to the adapter's share methods, each given title, imageUrl,
 * shareUrl and desc from params. handler returns true for every action, whether or not it matched
 * a share command.
 */
package com.prirofen.fun.webui.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class WEBUIShareHandler implements WEBUIHandler {

    private Context context;
    private IWEBUIView view;
    private Handler mainHandler;

    public WEBUIShareHandler(Context context,IWEBUIView view) {
        this.context = context;
        this.view = view;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean handler(WebView view, WEBUIMessage message, WEBUICallback callback) {
        String action = message.action;
        if (WEBUICommand.share.WECHAT.equals(action)) {
            shareWechat(message);
        } else if (WEBUICommand.share.WECHAT_ZONE.equals(action)) {
            shareWechatZone(message);
        } else if (WEBUICommand.share.EVENT_SHARE_WX.equals(action)) {
            shareToWX(message);
        }
        return true;
    }

    /**
     * All three share methods drop a message without params and pass "" for any missing field.
     */
    public void shareToWX(WEBUIMessage message) {
        JSONObject params = message.params;
        if (params == null) {
            return;
        }
        String title = params.optString("title");
        String imageUrl = params.optString("imageUrl");
        String shareUrl = params.optString("shareUrl");
        String desc = params.optString("desc");
        WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().shareToWX(title,  imageUrl, shareUrl,desc);
    }

    private void shareWechatZone(WEBUIMessage message){

        JSONObject params = message.params;
        if (params == null) {
            return;
        }
        String title = params.optString("title");
        String imageUrl = params.optString("imageUrl");
        String shareUrl = params.optString("shareUrl");
        String desc = params.optString("desc");

        // Same extraction as shareToWX, sent to the adapter's shareToWechatZone.
        WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().shareToWechatZone(title,  imageUrl, shareUrl,desc);
    }

    private void shareWechat(WEBUIMessage message){
        JSONObject params = message.params;
        if (params == null) {
            return;
        }
        String title = params.optString("title");
        String imageUrl = params.optString("imageUrl");
        String shareUrl = params.optString("shareUrl");
        String desc = params.optString("desc");

        // Same extraction again, sent to the adapter's shareToWechat.
        WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().shareToWechat(title,
                imageUrl, shareUrl,desc);

    }
}
