/*
 * Applies ui actions from the page to the IWEBUIView container: showing or hiding the title bar,
 * the loading indicator, the left and right title buttons, a toast, and a combined title style.
 * Button and title-style updates read params, call the view's setters, then report success to the
 * page callback through ExecJS.executeCallback. The title, loading and button actions return true,
 * while toast, title style and unknown actions return false.
 */
package com.prirofen.fun.webui.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WEBUIUIHandler implements WEBUIHandler {
    private Context context;
    private IWEBUIView view;

    public WEBUIUIHandler(Context context,IWEBUIView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public boolean handler(final WebView view, WEBUIMessage message, WEBUICallback callback) {
        String action = message.action;
        if (WEBUICommand.ui.title.HIDE.equals(action)) {
            this.view.hideTitleBar();
            return true;
        } else if (WEBUICommand.ui.title.SHOW.equals(action)) {
            this.view.showTitleBar();
            return true;
        } else if (WEBUICommand.ui.loading.SHOW.equals(action)) {
            this.view.setLoadingHidden(false);
            return true;
        } else if (WEBUICommand.ui.loading.HIDE.equals(action)) {
            this.view.setLoadingHidden(true);
            return true;
        } else if (WEBUICommand.ui.title.L_BTN.equals(action)) {
            setLeftButton(this.view.getWebView(), message);
            return true;
        } else if (WEBUICommand.ui.title.R_BTN.equals(action)) {
            setRightButton(this.view.getWebView(), message);
            return true;
        } else if (WEBUICommand.ui.TOAST.equals(action)) {
            JSONObject params = message.params;
            // A toast needs params with a non-empty message and is shown with LENGTH_LONG using
            // the constructor's context.
            if(params==null){
                return false;
            }
            String msg = params.optString("message");
            if(!TextUtils.isEmpty(msg)){
                Toast.makeText(this.context,msg,Toast.LENGTH_LONG).show();
            }
        } else if (WEBUICommand.ui.title.TITLE_STYLE.equals(action)) {
            setTitleStyle(this.view.getWebView(), message);
        }
        return false;
    }

    /**
     * The hide flag is applied first. A non-empty image is used instead of text; otherwise
     * textColor and text are set, either of which may be "". onclick is set in both cases, then
     * the page callback receives {"errno":0,"message":""}. Without params nothing changes and no
     * callback is made.
     */
    private void setRightButton(WebView view, WEBUIMessage message) {
        JSONObject params = message.params;
        String callbackName = message.callbackName;
        if (params == null) {
            return;
        }
        boolean hide = params.optBoolean("hide");
        String image = params.optString("image");
        String onclick = params.optString("onclick");
        this.view.setRightButtonHidden(hide);
        if (!TextUtils.isEmpty(image)) {
            this.view.setRightButtonImage(image);
        } else {
            String textColor = params.optString("textColor");
            this.view.setRightButtonTextColor(textColor);
            String text = params.optString("text");
            this.view.setRightButtonText(text);
        }
        this.view.setRightButtonOnClick(onclick);

        //执行JS回调
        ExecJS.executeCallback(view, callbackName, buildSuccessResult(0));
    }

    /**
     * Mirrors setRightButton for the left button, with the same order of setters and the same
     * reply.
     */
    private void setLeftButton(WebView view, WEBUIMessage message) {
        JSONObject params = message.params;
        String callbackName = message.callbackName;
        if (params == null) {
            return;
        }
        boolean hide = params.optBoolean("hide");
        String image = params.optString("image");
        String onclick = params.optString("onclick");
        this.view.setLeftButtonHidden(hide);
        if (!TextUtils.isEmpty(image)) {
            this.view.setLeftButtonImage(image);
        } else {
            String textColor = params.optString("textColor");
            this.view.setLeftButtonTextColor(textColor);
            String text = params.optString("text");
            this.view.setLeftButtonText(text);
        }
        this.view.setLeftButtonOnClick(onclick);

        //执行JS回调
        ExecJS.executeCallback(view, callbackName, buildSuccessResult(0));
    }

    /**
     * Title text and colors are set every time, with "" for missing keys. A nested rightBtn or
     * leftBtn object sets every button property, both image and text, whereas setLeftButton and
     * setRightButton choose one of the two. An absent object leaves that button untouched.
     * Example: {"title":"A","leftBtn":{"hide":true}} sets the title to A, hides the left button,
     * and passes "" for its text, color, image and onclick.
     */
    private void setTitleStyle(WebView view, WEBUIMessage message) {
        JSONObject params = message.params;
        String callbackName = message.callbackName;
        if (params == null) {
            return;
        }
        String title = params.optString("title");
        String bgColor = params.optString("bgColor");
        String titleTextColor = params.optString("textColor");

        this.view.setTitle(title);
        this.view.setTitleBgColor(bgColor);
        this.view.setTitleTextColor(titleTextColor);

        JSONObject rightBtn = params.optJSONObject("rightBtn");
        if(rightBtn!=null){
            boolean hide = rightBtn.optBoolean("hide");
            String textColor = rightBtn.optString("textColor");
            String text = rightBtn.optString("text");
            String image = rightBtn.optString("image");
            String onclick = rightBtn.optString("onclick");

            this.view.setRightButtonHidden(hide);
            this.view.setRightButtonTextColor(textColor);
            this.view.setRightButtonText(text);
            this.view.setRightButtonImage(image);
            this.view.setRightButtonOnClick(onclick);
        }

        JSONObject leftBtn = params.optJSONObject("leftBtn");
        if(leftBtn!=null){
            boolean hide = leftBtn.optBoolean("hide");
            String textColor = leftBtn.optString("textColor");
            String text = leftBtn.optString("text");
            String image = leftBtn.optString("image");
            String onclick = leftBtn.optString("onclick");

            this.view.setLeftButtonHidden(hide);
            this.view.setLeftButtonText(text);
            this.view.setLeftButtonTextColor(textColor);
            this.view.setLeftButtonImage(image);
            this.view.setLeftButtonOnClick(onclick);
        }

        //执行JS回调
        ExecJS.executeCallback(view, callbackName, buildResult(0,""));
    }

    private String buildSuccessResult(int errno){
        return buildResult(0,"");
    }

    /**
     * Same {"errno":n,"message":msg} shape as the info handler; if a put fails, the partly filled
     * object is returned.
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
