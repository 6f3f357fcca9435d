package com.prirofen.fun.webui.bridge;

/**
 * 把处理结果回传给页面中发起调用的 JS 回调。
 */
public interface WEBUICallback {
    /**
     * data goes to the page callback named in the message.
     */
    void send(String data);
}
