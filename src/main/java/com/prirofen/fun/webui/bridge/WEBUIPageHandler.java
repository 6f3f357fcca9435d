/*
 * Handles page actions. open passes params.url, callback and param to the adapter's openPage;
 * close finishes the activity hosting the WebView; goBack navigates the WebView back; refresh
 * toggles refresh on the IWEBUIView given at construction. open, close and goBack return true,
 * while refresh and unknown actions return false.
 */
package com.prirofen.fun.webui.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class WEBUIPageHandler implements WEBUIHandler {
    private IWEBUIView view;

    public WEBUIPageHandler(IWEBUIView view) {
        this.view = view;
    }

    @Override
    public boolean handler(WebView view, WEBUIMessage message, WEBUICallback callback) {
        String action = message.action;
        JSONObject params = message.params;
        if (WEBUICommand.page.OPEN.equals(action)) {
            openPage(view, message);
            return true;
        } else if (WEBUICommand.page.CLOSE.equals(action)) {
            // finish is called only when the WebView's context is an Activity; otherwise nothing
            // happens, but the action still returns true.
            Context context = view.getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return true;
        } else if (WEBUICommand.page.GO_BACK.equals(action)) {
            view.goBack();
            return true;
        } else if (WEBUICommand.page.REFRESH.equals(action)) {
            // Missing params or a missing enable key both turn refresh off.
            boolean enable = params != null && params.optBoolean("enable");
            this.view.setRefreshEnabled(enable);
        }
        return false;
    }


    private void openPage(WebView view, WEBUIMessage message){

        JSONObject params = message.params;

        if (params == null) {
            return;
        }

        String url = params.optString("url");
        params.optInt("type");
        String s_callback = params.optString("callback");
        JSONObject param = params.optJSONObject("param");
        // Requests with no url or an empty url are dropped without calling the adapter. The
        // callback defaults to "" and param to null.
        if(TextUtils.isEmpty(url)){
            return;
        }
        WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().openPage(url, param, s_callback);
    }
}
