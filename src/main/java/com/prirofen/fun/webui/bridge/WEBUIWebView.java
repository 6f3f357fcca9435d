/*
 * A web view that connects itself to the bridge. Each constructor installs a WEBUIWebChromeClient
 * and a WEBUIWebViewClient. attachView then hands the IWEBUIView and the handler map to both
 * clients. Handlers are registered by path in that map, and the chrome client's bridge handler is
 * bound to it.
 */
package com.prirofen.fun.webui.bridge;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.ConcurrentHashMap;

public class WEBUIWebView extends WebView {

    private WEBUIWebChromeClient chromeClient;
    private WEBUIWebViewClient viewClient;
    /**
     * A ConcurrentHashMap lets addHandler run on any thread. Adding a handler under a path that
     * already exists replaces the earlier handler.
     */
    private ConcurrentHashMap<String, WEBUIHandler> handlers = new ConcurrentHashMap<>();

    public WEBUIWebView(Context context) {
        super(context);
        init();
    }

    public WEBUIWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public WEBUIWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        chromeClient = new WEBUIWebChromeClient(this);
        setWebChromeClient(chromeClient);
        viewClient = new WEBUIWebViewClient();
        setWebViewClient(viewClient);
    }

    /**
     * Call this after construction and before any page loads, because the chrome client uses the
     * view in its title and progress callbacks without checking it.
     */
    public void attachView(IWEBUIView view) {
        chromeClient.bindView(view, handlers);
        viewClient.setWebUiView(view);
    }

    public void addHandler(String path, WEBUIHandler handler){
        handlers.put(path,handler);
    }

}
