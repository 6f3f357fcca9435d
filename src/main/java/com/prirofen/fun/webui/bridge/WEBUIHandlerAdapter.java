/*
 * Base class that an app extends to supply the work behind bridge actions: account info, location,
 * media, scanning, sharing, opening pages and HTTP. Every method here does nothing or returns null
 * or "", so a subclass overrides only what it supports. Handlers reach the instance through the
 * manager's config.
 */
package com.prirofen.fun.webui.bridge;

import java.util.Map;

import org.json.JSONObject;

public abstract class WEBUIHandlerAdapter {

    /**
     * Has no methods; handlers pass empty anonymous instances of it.
     */
    public interface Callback{
    }

    /**
     * Delivers results for httpGet and httpPost. WEBUINetHandler calls toString on the result, so
     * it must be non-null.
     */
    public interface HttpCallback{
        void onResult(JSONObject result);
    }
    //获取账号信息
    public Map<String,Object> getAccountInfo(){
        // Null means no account info, and WEBUIInfoHandler then sends an empty JSON object.
        return null;
    }
    //获取定位信息
    public void getLocation(Callback callback){}

    //选择地址
    public void selectLocation(String province,String city,String district, Callback callback){}

    //选择图片
    public void selectMedia(JSONObject params, Callback callback){}

    //拍照
    public void takePhoto(JSONObject params, Callback callback){}

    //扫码
    public void scanCode(JSONObject params, Callback callback){}

    public void shareToWX(String title,String imageUrl,String shareUrl,String desc){}

    // 分享给朋友
    public void shareToWechat(String title,String imageUrl,String shareUrl,String desc){}
    // 分享到朋友圈
    public void shareToWechatZone(String title,String imageUrl,String shareUrl,String desc){}

    /**
     * callback is the page's callback string, passed through as given.
     */
    public void openPage(String url, JSONObject param,String callback){}

    public void httpGet(String url, JSONObject param,HttpCallback callback){}
    public void httpPost(String url, JSONObject param,HttpCallback callback){}

    public String getTag(){ return "";}
}
