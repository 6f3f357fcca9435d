/*
 * Each handler receives the WebView, the parsed message and a callback for replying.
 */
package com.prirofen.fun.webui.bridge;

import com.tencent.smtt.sdk.WebView;

/**
 * 一类桥事件的处理器，按事件名注册到 WEBUIWebView；返回 true 表示已处理。
 */
public interface WEBUIHandler {
    boolean handler(WebView view, WEBUIMessage message, WEBUICallback callback);
}
