/*
 * Builds javascript: strings that call page functions or the page's AKJSBridge object, and runs
 * them in the given WebView through evaluateJavascript. sendEventFromNative and executeCallback
 * pass their arguments through escapeJsString so they can sit inside single-quoted JS literals.
 * Each evaluation result is received and discarded, and on API levels below KITKAT nothing is
 * executed.
 */
package com.prirofen.fun.webui.bridge;

import android.os.Build;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * 通过WebView执行JavaScript脚本
 */
public class ExecJS {

    /**
     * function is inserted unescaped as the name of a call with no arguments; "onReady" becomes
     * javascript:onReady().
     */
    public static void callJsFunction(WebView webView,String function) {
        String url = String.format("javascript:%s()", function);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    handleResult(s);
                }

                protected void handleResult(String result){
                    // 执行JS后的返回值，暂不处理
                }
            });
        }
    }

    public static void sendEventFromNative(WebView webView, String data) {
        String url = String.format("javascript:AKJSBridge._sendEventFromNative('%s')", escapeJsString(data));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    handleResult(s);
                }

                protected void handleResult(String result){
                    // 执行JS后的返回值，暂不处理
                }
            });
        }
    }

    /**
     * Returns without running anything when callbackId is null or empty, so callers can pass
     * whatever callback name the page gave.
     */
    public static void executeCallback(WebView webView, String callbackId,String data){
        if(callbackId==null|| callbackId.length()==0){
            return;
        }
        // Example: callbackId cb1 with data {"a":"it's"} gives
        // javascript:AKJSBridge._executeCallbackFromNative('cb1','{"a":"it\'s"}'). A null data is
        // formatted as the text null inside the quotes.
        String url = String.format("javascript:AKJSBridge._executeCallbackFromNative('%s','%s')",
                escapeJsString(callbackId), escapeJsString(data));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    handleResult(s);
                }

                protected void handleResult(String result){
                    // 执行JS后的返回值，暂不处理
                }
            });
        }
    }

    // 转义后放入JS单引号字符串中
    private static String escapeJsString(String value) {
        // Backslashes are doubled first, so the backslashes added afterwards for quotes and line
        // breaks are not doubled again.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
