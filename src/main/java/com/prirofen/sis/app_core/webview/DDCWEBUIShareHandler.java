/*
 * Starts a WeChat share from a page request. The handler collects title, description, link and
 * image from the message params and picks timeline or friend sharing from "type". It answers
 * asynchronously through a listener that turns the platform's outcome into an errno reply. Without
 * params it replies -1 at once.
 */
package com.prirofen.sis.app_core.webview;

import android.support.v4.app.FragmentManager;

import com.prirofen.fun.webui.bridge.WEBUICallback;
import com.prirofen.fun.webui.bridge.WEBUIHandler;
import com.prirofen.fun.webui.bridge.WEBUIMessage;
import com.github.galnobex.platform.IPlatformShareListener;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformManager;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * event.ddc.share：页面发起微信分享，{title, desc, shareUrl|url, imageUrl, type}；
 * type 为 1 或 "timeline" 时分享到朋友圈，否则分享给好友。回传 {errno}（0 成功，-1 失败，-2 取消）。
 */
public class DDCWEBUIShareHandler implements WEBUIHandler {
    private final FragmentManager fragmentManager;

    public DDCWEBUIShareHandler(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean handler(WebView view, WEBUIMessage message, final WEBUICallback callback) {
        JSONObject params = message.params;
        // Nothing is shared without params; the page still gets exactly one reply.
        if (params == null) {
            callback.send(result(-1));
            return true;
        }
        String title = params.optString("title");
        String desc = params.optString("desc");
        // "shareUrl" is preferred over "url". Missing fields become "" through optString.
        String url = params.optString("shareUrl", params.optString("url"));
        String imageUrl = params.optString("imageUrl");
        // optString turns a numeric 1 into "1", so both 1 and "1" select the timeline below.
        String type = params.optString("type");
        // Each outcome sends one reply: 0 on success, -1 on error, -2 on cancel. The reply goes
        // out when the platform calls back, not when handler returns.
        IPlatformShareListener listener = new IPlatformShareListener() {
            @Override
            public void onSuccess() {
                callback.send(result(0));
            }

            @Override
            public void onError(PlatformException e) {
                callback.send(result(-1));
            }

            @Override
            public void onCancel() {
                callback.send(result(-2));
            }
        };
        if ("1".equals(type) || "timeline".equals(type)) {
            PlatformManager.shareToTimeline(title, desc, url, imageUrl, listener);
        } else {
            PlatformManager.shareToSession(title, desc, url, imageUrl, listener);
        }
        return true;
    }

    /**
     * Builds {"errno": n}. A JSONException is printed and the object is returned as built.
     */
    static String result(int errno) {
        JSONObject json = new JSONObject();
        try {
            json.put("errno", errno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
