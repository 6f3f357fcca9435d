/*
 * Routes location.get to the adapter's getLocation and location.select to selectLocation, each
 * given an empty Callback instance. No reply is sent through the WEBUICallback here. These two
 * actions return true; others return false.
 */
package com.prirofen.fun.webui.bridge;

import com.tencent.smtt.sdk.WebView;

public class WEBUILocationHandler implements WEBUIHandler{
    @Override
    public boolean handler(WebView view, WEBUIMessage message, WEBUICallback callback) {
        String action = message.action;
        if (WEBUICommand.location.GET.equals(action)) {
            WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().getLocation(new WEBUIHandlerAdapter.Callback(){
            });
            return true;
        }else if (WEBUICommand.location.SELECT.equals(action)) {
            String province="";
            String city="";
            String district="";
            // Without params, all three values stay "", and optString also yields "" for absent
            // keys, so the adapter gets no nulls.
            if(message.params!=null){
                province = message.params.optString("province");
                city = message.params.optString("city");
                district = message.params.optString("district");
            }
            WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().selectLocation(province,city,district, new WEBUIHandlerAdapter.Callback(){
            });
            return true;
        }
        return false;
    }
}
