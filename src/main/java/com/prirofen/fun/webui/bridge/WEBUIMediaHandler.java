/*
 * Forwards media.select, media.take and media.scan to the adapter's selectMedia, takePhoto and
 * scanCode, each with the message params and an empty Callback. These three actions return true;
 * others return false.
 */
package com.prirofen.fun.webui.bridge;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class WEBUIMediaHandler implements WEBUIHandler{
    @Override
    public boolean handler(WebView view, WEBUIMessage message, WEBUICallback callback) {
        String action = message.action;
        // params goes to the adapter as is, so adapters must accept null when the page sent none.
        JSONObject params = message.params;
        String callbackName = message.callbackName;
        if (WEBUICommand.media.SELECT.equals(action)) {
            WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().selectMedia(params,new WEBUIHandlerAdapter.Callback(){
            });
            return true;
        }else if (WEBUICommand.media.TAKE.equals(action)) {
            WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().takePhoto(params,new WEBUIHandlerAdapter.Callback(){
            });
            return true;
        }else if (WEBUICommand.media.SCAN.equals(action)) {
            WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().scanCode(params,new WEBUIHandlerAdapter.Callback(){
            });
            return true;
        }
        return false;
    }
}
