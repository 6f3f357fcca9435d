/*
 * Keeps the view and handler map given to bindView. For each page message, it tries handlers from
 * the most specific event name outward until one accepts the message.
 */
package com.prirofen.fun.webui.bridge;

import com.tencent.smtt.sdk.WebView;

import java.util.Map;

/**
 * 把页面经 prompt 发来的消息分发给注册的处理器。事件名按最长前缀匹配：
 * "event.ui.title.hide" 依次查找 "event.ui.title.hide"、"event.ui.title"、"event.ui"。
 */
public class WEBUIBridgeHandler {
    private IWEBUIView webUIView;
    private Map<String, WEBUIHandler> handlers;

    public void bindView(IWEBUIView webUIView, Map<String, WEBUIHandler> handlers) {
        this.webUIView = webUIView;
        this.handlers = handlers;
    }

    public boolean dispatch(final WebView webView, final WEBUIMessage message) {
        // Before bindView is called, or when the message has no action, nothing is handled and the
        // method returns false.
        if (handlers == null || message.action == null) {
            return false;
        }
        // Each dispatch builds its own callback, which answers the message's named JS callback in
        // the same WebView.
        WEBUICallback callback = new WEBUICallback() {
            @Override
            public void send(String data) {
                ExecJS.executeCallback(webView, message.callbackName, data);
            }
        };
        String key = message.action;
        while (key.length() > 0) {
            WEBUIHandler handler = handlers.get(key);
            if (handler != null && handler.handler(webView, message, callback)) {
                return true;
            }
            int dot = key.lastIndexOf('.');
            // A dot at position 0, or no dot at all, ends the search, so an empty key is never
            // looked up.
            key = dot > 0 ? key.substring(0, dot) : "";
        }
        return false;
    }
}
