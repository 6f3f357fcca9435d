/*
 * Answers the info actions. account returns the adapter's account map as JSON, device returns a
 * JSON object of device, app, network and screen values, and copy puts params.text on the system
 * clipboard. Every reply goes through the WEBUICallback passed in; unknown actions return false.
 */
package com.prirofen.fun.webui.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.prirofen.fun.webui.util.WEBUIAPPUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WEBUIInfoHandler implements WEBUIHandler{
    private Context context;
    private ClipboardManager clipboardManager;
    public WEBUIInfoHandler(Context context){
        this.context = context;
        // The clipboard service is fetched once at construction and reused for every copy request.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    @Override
    public boolean handler(WebView view, WEBUIMessage message, WEBUICallback callback) {
        String action = message.action;
        if (WEBUICommand.info.ACCOUNT.equals(action)) {
            // The config's handler adapter must not be null here; a null map is sent as {}.
            Map<String,Object> infoMap = WEBUIWebUIManager.getInstance().getConfig().getHandlerAdapter().getAccountInfo();
            callback.send((infoMap == null ? new JSONObject() : new JSONObject(infoMap)).toString());
            return true;
        }else if (WEBUICommand.info.DEVICE.equals(action)){
            callback.send(getDeviceInfo(context));
            return true;
        } else if (WEBUICommand.info.COPY.equals(action)) {
            // Without params, the reply is errno -1 with a non-empty message. With params but no
            // text key, optString yields "", an empty string is copied, and the reply is errno 0.
            if(message.params==null){
                callback.send(buildResult(-1,"内容为空"));
            }else{
                ClipData data = ClipData.newPlainText("text", message.params.optString("text"));
                clipboardManager.setPrimaryClip(data);
                callback.send(buildResult(0,""));
            }
            return true;
        }
        return false;
    }

    /**
     * Each key holds a Build constant or a WEBUIAPPUtil lookup. If a put throws JSONException, the
     * remaining keys are skipped and those already added are still returned.
     */
    private String getDeviceInfo(Context context){
        JSONObject info = new JSONObject();
        try {
            //设备品牌
            info.put("brand",Build.BRAND);
            //设备制造商
            info.put("manufacturer",Build.MANUFACTURER);
            //应用名称
            info.put("appName", WEBUIAPPUtil.getAppName(context));
            //应用版本号
            info.put("appVersion",WEBUIAPPUtil.getAppVersion(context));
            //系统版本号
            info.put("systemVersion",Build.VERSION.SDK_INT);
            //系统类型
            info.put("systemType","android");
            //系统版本号
            info.put("systemVersion",Build.VERSION.SDK_INT);
            //设备id
            info.put("deviceId",WEBUIAPPUtil.getDeviceId(context));
            //运营商名称
            info.put("provider",WEBUIAPPUtil.getProvider(context));
            //网络类型
            info.put("connectionType",WEBUIAPPUtil.getConnectionType(context));
            //设备屏幕宽度
            info.put("screenWidth",WEBUIAPPUtil.getScreenWidth(context));
            //设备屏幕高度
            info.put("screenHeight",WEBUIAPPUtil.getScreenHeight(context));
            //底部虚拟键
            info.put("virtualBar",WEBUIAPPUtil.getVirtualBar(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * The reply has the shape {"errno":n,"message":msg}; buildResult(0,"") gives
     * {"errno":0,"message":""}. If a put fails, the partly filled object is returned.
     */
    private String buildResult(int errno,String msg){
        JSONObject result = new JSONObject();
        try {
            result.put("errno",errno);
            result.put("message",msg);
            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
