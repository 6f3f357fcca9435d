/*
 * Handles http.get and http.post by reading params.url and params.data and handing them to the
 * adapter's httpGet or httpPost. When the adapter reports a result, the page's callback is called
 * through ExecJS.executeCallback with the result's JSON text. Both actions return true even when
 * params is missing, in which case no request is made and no reply is sent.
 */
package com.prirofen.fun.webui.bridge;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class WEBUINetHandler implements WEBUIHandler {
    @Override
    public boolean handler(WebView view, WEBUIMessage message, WEBUICallback callback) {
        String action = message.action;
        if (WEBUICommand.http.GET.equals(action)) {
            handleGet(view, message);
            return true;
        } else if (WEBUICommand.http.POST.equals(action)) {
            handlePost(view, message);
            return true;
        }
        return false;
    }

    private void handleGet(final WebView view, WEBUIMessage message){
        final JSONObject params = message.params;
        final String callbackName = message.callbackName;
        if(params==null){
            return;
        }
        // A missing url gives "", and missing or non-object data gives null.
        String url = params.optString("url");
        JSONObject paramData = params.optJSONObject("data");
        // The WebView and callback name are captured, so the reply goes to the same WebView
        // whenever the adapter calls onResult. An empty callback name makes executeCallback do
        // nothing.
        WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().httpGet(url, paramData, new WEBUIHandlerAdapter.HttpCallback() {
            @Override
            public void onResult(JSONObject result) {
                ExecJS.executeCallback(view,callbackName,result.toString());
            }
        });
    }

    private void handlePost(final WebView view, WEBUIMessage message){

        JSONObject params = message.params;
        final String callbackName = message.callbackName;
        if(params==null){
            return;
        }
        String url = params.optString("url");
        JSONObject paramData = params.optJSONObject("data");
        // Same flow as handleGet, through the adapter's httpPost.
        WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().httpPost(url, paramData, new WEBUIHandlerAdapter.HttpCallback() {
            @Override
            public void onResult(JSONObject result) {
                ExecJS.executeCallback(view,callbackName,result.toString());
            }
        });
    }
}
