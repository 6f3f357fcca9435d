/*
 * Routes an in-app link string. Web addresses open in the web view screen; anything else that
 * resolves to an absolute path goes to the router, with its query parameters as string extras. A
 * null context or an empty url does nothing.
 */
package com.prirofen.sis.app_core.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.prirofen.sis.app_core.webview.WebViewActivity;
import com.github.galnobex.router_service.RouterManager;

/**
 * 站内跳转：网页地址在 WebViewActivity 中打开，其余按路由路径（如 /app_core/search，
 * 或带 scheme 的 xxx://host/path）交给 RouterManager，查询参数作为 extras。
 */
public class RouterActivityPath {

    public static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            WebViewActivity.start(context, "", url);
            return;
        }
        String path = scheme == null ? uri.getPath() : "/" + uri.getHost() + uri.getPath();
        if (uri.isOpaque() || TextUtils.isEmpty(path) || !path.startsWith("/")) {
            return;
        }
        Bundle extras = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            extras.putString(key, uri.getQueryParameter(key));
        }
        RouterManager.getInstance().navigate(context, path, -1, extras);
    }
}
