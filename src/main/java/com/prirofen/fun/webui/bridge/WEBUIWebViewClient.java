/*
 * After each page finishes, injects bridge.js from assets into the page as a javascript: URL, then
 * tells the bound IWEBUIView to hide its loading indicator and stop the refresh spinner.
 * setWebUiView must be called before the first page finishes, because onPageFinished uses the view
 * without a null check. SSL errors cancel the request.
 */
package com.prirofen.fun.webui.bridge;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WEBUIWebViewClient extends WebViewClient {
    private IWEBUIView webUiView;

    public WEBUIWebViewClient() {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The lines are joined without newlines, so the script must not depend on line breaks; a
        // trailing // comment on a code line would comment out everything after it.
        view.loadUrl("javascript:" + readAssetText(view.getContext(), "bridge.js"));
        //js加载后隐藏加载进度
        webUiView.setLoadingHidden(true);
        //页面加载完毕 取消刷新
        webUiView.stopRefresh();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        // cancel runs before the superclass call, so the request with the certificate error is
        // aborted.
        handler.cancel();
        super.onReceivedSslError(webView, handler, sslError);
    }

    /**
     * 获取assets下的文件内容（跳过以 // 开头的注释行）
     *
     * @param context 当前的上下文，比如当前的Activity
     * @param name    asstets文件路径和文件名（相对与assets的路径）
     * @return 文件内容
     */
    private static String readAssetText(Context context, String name) {
        InputStream stream = null;
        try {
            stream = context.getAssets().open(name);
            BufferedReader in = new BufferedReader(new InputStreamReader(stream));
            String line;
            StringBuilder ret = new StringBuilder();
            while (true) {
                line = in.readLine();
                if (line == null) {
                    break;
                }
                // Skips lines whose first non-blank characters are //, such as "   // note"; a
                // line like "a(); // note" is kept.
                if (line.matches("^\\s*\\/\\/.*")) {
                    continue;
                }
                ret.append(line);
            }
            in.close();
            stream.close();
            return ret.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any open or read failure yields null instead of text.
            return null;
        } finally {
            // Runs even after the stream was closed on the success path; a failure from this
            // second close is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void setWebUiView(IWEBUIView webUiView) {
        this.webUiView = webUiView;
    }
}
