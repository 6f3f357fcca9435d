/*
 * Uses JavaScript prompt calls from the page as a message channel and also passes page titles and
 * load progress to the bound IWEBUIView. Each prompt's text is parsed into a WEBUIMessage and
 * handed to a WEBUIBridgeHandler, which is bound to the same view and to the path-to-handler map
 * owned by WEBUIWebView. bindView must run before page callbacks arrive, because webUIView is used
 * without a null check.
 */
package com.prirofen.fun.webui.bridge;

import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.ConcurrentHashMap;

public class WEBUIWebChromeClient extends WebChromeClient {

    private WEBUIWebView webView;
    private IWEBUIView webUIView;
    private WEBUIBridgeHandler bridgeHandler;

    public WEBUIWebChromeClient(WEBUIWebView webView) {
        this.webView = webView;
        bridgeHandler = new WEBUIBridgeHandler();
    }

    public void bindView(IWEBUIView webUIView, ConcurrentHashMap<String, WEBUIHandler> handlerMap) {
        this.webUIView = webUIView;
        bridgeHandler.bindView(webUIView, handlerMap);
    }

    /**
     * The prompt is consumed instead of shown: it is confirmed with no value, and returning true
     * tells the WebView that the client handled it.
     */
    public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
        handleMessage(webView, s1);
        jsPromptResult.confirm();
        return true;
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Skips empty titles and any title found inside the current URL, such as one equal to the
        // URL's host, so that text never replaces the view's title.
        if (!TextUtils.isEmpty(title) && !view.getUrl().contains(title)) {
            webUIView.setTitle(title);
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
        // Runs on every progress step above 90, so one load can call setPageLoaded(true) several
        // times, for example at 95 and again at 100.
        if (newProgress > 90) {
            webUIView.setPageLoaded(true);
        }
        super.onProgressChanged(view, newProgress);
    }


    private void handleMessage(WebView webView, String message) {
        WEBUIMessage parsedMessage = WEBUIMessage.parse(message);
        // A message that parse cannot turn into a WEBUIMessage comes back as null and is dropped
        // here.
        if (bridgeHandler != null && parsedMessage != null) {
            bridgeHandler.dispatch(webView, parsedMessage);
        }
    }
}
