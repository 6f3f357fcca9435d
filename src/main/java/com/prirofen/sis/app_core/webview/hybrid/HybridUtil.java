/*
 * Configures the shared web bridge manager once per process. init builds a user-agent suffix from
 * the app name and version and installs an AppHandlerAdapter. The adapter answers the bridge's
 * generic calls: account info, WeChat sharing, page routing, and HTTP GET and POST. HTTP calls go
 * through one OkHttpClient, and their {errno, data} results are posted back to the main thread.
 */
package com.prirofen.sis.app_core.webview.hybrid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prirofen.fun.webui.bridge.WEBUIConfig;
import com.prirofen.fun.webui.bridge.WEBUIHandlerAdapter;
import com.prirofen.fun.webui.bridge.WEBUIWebUIManager;
import com.prirofen.fun.webui.util.WEBUIAPPUtil;
import com.prirofen.sis.app_core.router.RouterActivityPath;
import com.prirofen.sis.app_core.utils.UserManager;
import com.github.galnobex.platform.IPlatformShareListener;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 混合页面的桥配置：把 H5 桥库的通用处理器（分享、打开页面、账号信息、网络请求）接到应用自己的实现上。
 */
public class HybridUtil {

    /**
     * 只在尚未配置时装配一次。
     */
    public static void init(Context context) {
        WEBUIWebUIManager manager = WEBUIWebUIManager.getInstance();
        // A config already set wins, so later calls, and calls with a null context, change
        // nothing.
        if (manager.getConfig() != null || context == null) {
            return;
        }
        // The adapter keeps this context for routing, so the application context is stored rather
        // than the caller's, which may be an activity.
        Context appContext = context.getApplicationContext();
        // For an app named "Shop" at version 2.1, the value is " Shop/2.1" with a leading space.
        String userAgent = " " + WEBUIAPPUtil.getAppName(appContext) + "/" + WEBUIAPPUtil.getAppVersion(appContext);
        manager.setConfig(new WEBUIConfig.Build()
                .handlerAdapter(new AppHandlerAdapter(appContext))
                .appInfo(new WEBUIConfig.AppInfo(userAgent))
                .build());
    }

    /**
     * One OkHttpClient is shared by every request this adapter makes. The Handler on the main
     * looper delivers HTTP results on the UI thread.
     */
    static class AppHandlerAdapter extends WEBUIHandlerAdapter {
        private final Context context;
        private final OkHttpClient client = new OkHttpClient();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        AppHandlerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Map<String, Object> getAccountInfo() {
            Map<String, Object> info = new HashMap<>();
            // Only the user id is exposed to pages.
            info.put("userId", UserManager.getInstance().getUserId());
            return info;
        }

        @Override
        public void shareToWX(String title, String imageUrl, String shareUrl, String desc) {
            // Behaves the same as shareToWechat.
            shareToWechat(title, imageUrl, shareUrl, desc);
        }

        @Override
        public void shareToWechat(String title, String imageUrl, String shareUrl, String desc) {
            // The parameter order differs from the bridge's. The bridge passes title, image, link,
            // description; PlatformManager takes title, description, link, image.
            PlatformManager.shareToSession(title, desc, shareUrl, imageUrl, silentListener());
        }

        @Override
        public void shareToWechatZone(String title, String imageUrl, String shareUrl, String desc) {
            PlatformManager.shareToTimeline(title, desc, shareUrl, imageUrl, silentListener());
        }

        /**
         * Only the address is used; param and callback are ignored.
         */
        @Override
        public void openPage(String url, JSONObject param, String callback) {
            RouterActivityPath.open(context, url);
        }

        @Override
        public void httpGet(String url, JSONObject param, HttpCallback callback) {
            // An unparseable address replies errno -1 at once, without any request.
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                callback.onResult(result(-1, null));
                return;
            }
            HttpUrl.Builder builder = httpUrl.newBuilder();
            if (param != null) {
                // Each key of param becomes a query parameter with its optString value. For
                // example, {"page":2} appends page=2 to the address.
                for (Iterator<String> keys = param.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    builder.addQueryParameter(key, param.optString(key));
                }
            }
            execute(new Request.Builder().url(builder.build()).get().build(), callback);
        }

        @Override
        public void httpPost(String url, JSONObject param, HttpCallback callback) {
            if (HttpUrl.parse(url) == null) {
                callback.onResult(result(-1, null));
                return;
            }
            // The body is param as JSON text, or "{}" when param is null.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    param == null ? "{}" : param.toString());
            execute(new Request.Builder().url(url).post(body).build(), callback);
        }

        /**
         * 结果 {errno, data} 在主线程交给回调，data 为响应正文。
         */
        private void execute(Request request, final HttpCallback callback) {
            // enqueue runs the call on OkHttp's threads. Both outcomes are posted to the main
            // looper before the callback sees them.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> callback.onResult(result(-1, null)));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body here, on the background thread.
                    final String body = response.body() == null ? "" : response.body().string();
                    // A non-2xx status becomes the errno, so a 404 replies {errno:404, data:body}.
                    // A 2xx status gives 0.
                    final int errno = response.isSuccessful() ? 0 : response.code();
                    mainHandler.post(() -> callback.onResult(result(errno, body)));
                }
            });
        }

        /**
         * Android's JSONObject.put with a null value removes the key, so failure results carry no
         * "data" field.
         */
        private static JSONObject result(int errno, String data) {
            JSONObject json = new JSONObject();
            try {
                json.put("errno", errno);
                json.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        /**
         * Share outcomes are dropped, so the bridge never learns whether a share succeeded.
         */
        private static IPlatformShareListener silentListener() {
            return new IPlatformShareListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(PlatformException e) {
                }

                @Override
                public void onCancel() {
                }
            };
        }
    }
}
