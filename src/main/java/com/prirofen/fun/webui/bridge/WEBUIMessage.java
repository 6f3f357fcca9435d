/*
 * Parses the JSON text a page sends into the action, callback name and params fields that the
 * handlers read.
 */
package com.prirofen.fun.webui.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 桥消息对象
 */
public class WEBUIMessage {
    // 请求方法
    public String action;
    // js回调函数名称
    public String callbackName;
    // 请求的参数信息
    public JSONObject params;

    /**
     * Reads method, callback and params. A missing method or callback becomes "", and missing or
     * non-object params become null. Text that is not a JSON object returns null instead of a
     * message.
     */
    public static WEBUIMessage parse(String msg){
        WEBUIMessage akMessage = new WEBUIMessage();
        try {
            JSONObject jsonObject = new JSONObject(msg);
            akMessage.action = jsonObject.optString("method");
            akMessage.callbackName = jsonObject.optString("callback");
            akMessage.params = jsonObject.optJSONObject("params");
            return akMessage;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
