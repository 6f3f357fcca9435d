package com.github.galnobex.router.page;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.prirofen.lib.router.Router;
import com.prirofen.lib.router.common.DefaultRootUriHandler;
import com.prirofen.lib.router.common.DefaultUriRequest;
import com.prirofen.lib.router.components.DefaultOnCompleteListener;
import com.prirofen.lib.router.core.Debugger;
import com.prirofen.lib.router.core.OnCompleteListener;
import com.prirofen.lib.router.core.RootUriHandler;
import com.github.galnobex.managers.StackManagerKt;
import com.github.galnobex.router.response.PageResponseDTO;
import com.github.galnobex.utils.PropertyUtils;
import com.github.galnobex.utils.kt.LoggerKt;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public class PageManager {

    /**
     * Lazily created by getInstance; instances built by the injected constructor are separate and
     * are not stored here.
     */
    private static PageManager instance;
    /**
     * Single pending result handler; onPageResult and onPageError invoke it only for a matching
     * path and clear it once its consumer returns normally.
     */
    private PageResponseDTO responseCallback;
    /**
     * Set only at the end of initialize, so an initialization that throws leaves it false and a
     * later ensureInitialized tries again.
     */
    private boolean initialized;

    /**
     * Used by dependency injection: initializes at once with the default completion listener and
     * throws NullPointerException if the supplied Context is null.
     */
    @Inject
    PageManager(Context context) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.initialized = false;
        initialize(context, null);
    }

    /**
     * Leaves the router untouched; this instance sets it up only once ensureInitialized runs.
     */
    private PageManager() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.initialized = false;
    }

    public static PageManager getInstance() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (PageManager.class) {
                if (instance == null) {
                    instance = new PageManager();
                }
            }
        }
        return instance;
    }

    public void ensureInitialized(Context context) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Once an initialize has completed, further calls do nothing.
        if (!initialized) {
            initialize(context, null);
        }
    }

    private void initialize(Context context, OnCompleteListener onCompleteListener) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        // Fails before any router or stack manager state is touched.
        if (context == null) {
            throw new NullPointerException("Please Avoid init with Null Context");
        }
        // Router setup runs before stack registration, and initialized is set last, so it becomes
        // true only after both steps return.
        setupRouter(context, onCompleteListener);
        registerStackManager(context);
        initialized = true;
    }

    private void setupRouter(Context context, OnCompleteListener onCompleteListener) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A configured value wins; a missing or empty one falls back to the fixed scheme and host.
        // buildFullUrl applies the same defaults, so path URLs carry the scheme and host this
        // handler is created with.
        String scheme = PropertyUtils.getConfigValue("router.scheme");
        if (null == scheme || TextUtils.isEmpty(scheme)) {
            scheme = "akapp";
        }

        String host = PropertyUtils.getConfigValue("router.host");
        if (null == host || TextUtils.isEmpty(host)) {
            host = "app.example";
        }
        RootUriHandler rootUriHandler =
                new DefaultRootUriHandler(context, scheme, host);
        // A null listener is replaced by the library's default completion listener.
        rootUriHandler.setOnCompleteListener(onCompleteListener == null ? DefaultOnCompleteListener.INSTANCE : onCompleteListener);
        // Routes the router library's debug and error logs to the app logger, prefixed with
        // [PageManager] and the tag; d goes out at verbose level.
        Debugger.setLogger(new Debugger.Logger() {
            @Override
            public void d(String tag, String msg) {
                LoggerKt.v("[PageManager]:[" + tag + "]" + msg);
            }

            @Override
            public void e(String tag, String msg) {
                LoggerKt.e("[PageManager]:[" + tag + "]" + msg);
            }
        });
        // Log output and debug mode are switched on only when the debug property is open;
        // otherwise this method leaves them unchanged.
        if (PropertyUtils.isDebugOpen()) { //Debug
            Debugger.setLogEnabled(true);
            Debugger.setDebugEnabled(true);
        }
        //初始化路由器
        Router.init(rootUriHandler);
        Router.lazyInit();
    }

    private void registerStackManager(Context context) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only an Application context is registered with the stack manager; any other Context
        // skips this step without error.
        if (context instanceof Application) {
            StackManagerKt.getInstance().register(((Application) context));
        }
    }

    public void openUri(Context context,
                        Uri uri) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Bundle.EMPTY means no extras. Each shorter open method passes defaults down the chain:
        // request code -1, intent flags -1, animations 0 and a null rolling-back id.
        openUriWithBundle(context, uri, Bundle.EMPTY);
    }

    public void openUriWithBundle(Context context,
                                  Uri uri,
                                  Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A request code of -1 asks for no result, because the builders set a request code only
        // when it is not -1 and the context is an Activity.
        openUriForResult(context, uri, -1, bundle);
    }

    public void openUriForResult(Context context,
                                 Uri uri,
                                 int requestCode,
                                 Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Flags of -1 are ignored further down, since setIntentFlags is called only for values
        // above zero.
        openUriForResultWithAnim(context, uri, requestCode, -1, bundle);
    }

    public void openUriForResultWithAnim(Context context,
                                         Uri uri,
                                         int requestCode,
                                         int intentFlags,
                                         Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // 0 for both animations leaves the transition untouched; setAnimations runs only when
        // either id is positive.
        openUriWithAnim(context, uri, requestCode, intentFlags, 0, 0, bundle);
    }

    public void openUriWithAnim(Context context,
                                Uri uri,
                                int requestCode,
                                int intentFlags,
                                int enterAnims,
                                int exitAnims,
                                Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null rolling-back id makes buildUriRequest use the URI's path and query as the id.
        openUriWithAnimAndId(context, uri, requestCode, intentFlags, enterAnims, exitAnims, bundle, null);
    }

    public void openUriWithAnimAndId(Context context,
                                     Uri uri,
                                     int requestCode,
                                     int intentFlags,
                                     int enterAnims,
                                     int exitAnims,
                                     Bundle bundle,
                                     @Nullable String rollingBackId) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null Uri yields a null request, and the call returns without opening anything.
        DefaultUriRequest uriRequest = buildUriRequest(context, uri, requestCode, intentFlags, enterAnims, exitAnims, rollingBackId);
        if (null == uriRequest) {
            return;
        }
        // The bundle is applied after buildUriRequest has already copied the URI's query
        // parameters into extras.
        applyBundle(uriRequest, bundle);
        uriRequest.start();
    }

    public void openPath(Context context,
                         String path,
                         Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Paths go through the same default chain as URIs.
        openPathForResult(context, path, -1, bundle);
    }

    public void openPathForResult(Context context,
                                  String path,
                                  int requestCode,
                                  Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        openPathForResultWithAnim(context, path, requestCode, bundle, 0, 0);
    }

    public void openPathForResultWithAnim(Context context,
                                          String path,
                                          int requestCode,
                                          Bundle bundle,
                                          int enterAnims,
                                          int exitAnims) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Null scheme and host make buildFullUrl use the configured values, and -1 flags are never
        // applied.
        openPathWithScheme(context, null, null, path, requestCode, bundle, -1, enterAnims, exitAnims);
    }

    public void openPathWithScheme(Context context,
                                   @Nullable String scheme,
                                   @Nullable String host,
                                   String path,
                                   int requestCode,
                                   Bundle bundle,
                                   int intentFlags,
                                   int enterAnims,
                                   int exitAnims) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The argument order changes at this step: intentFlags now comes before bundle.
        openPathWithBundleId(context, scheme, host, path, requestCode, intentFlags, bundle, enterAnims, exitAnims, null);
    }

    /**
     * Copies only String, Integer, Boolean, Long and Short values. Any other type, including null
     * and Double values, is dropped without notice, and a null or empty map adds nothing.
     */
    private void applyParams(DefaultUriRequest uriRequest, Map<String, Object> params) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (null != params && !params.isEmpty()) {
            Set<Map.Entry<String, Object>> entrySet = params.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    uriRequest.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    uriRequest.putExtra(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    uriRequest.putExtra(key, (Boolean) value);
                } else if (value instanceof Long) {
                    uriRequest.putExtra(key, (Long) value);
                } else if (value instanceof Short) {
                    uriRequest.putExtra(key, (Short) value);
                }
            }
        }
    }

    /**
     * Passes the bundle straight to the request, with no type filtering or null check of its own.
     */
    private void applyBundle(DefaultUriRequest uriRequest, Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        uriRequest.putExtras(bundle);
    }

    public void openPathWithBundleId(Context context,
                                     @Nullable String scheme,
                                     @Nullable String host,
                                     String path,
                                     int requestCode,
                                     int intentFlags,
                                     Bundle bundle,
                                     int enterAnims,
                                     int exitAnims,
                                     @Nullable String rollingBackId) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Returns without opening when the path is empty, since buildPathRequest then yields null.
        DefaultUriRequest uriRequest = buildPathRequest(context, scheme, host, path, requestCode, intentFlags, enterAnims, exitAnims, rollingBackId);
        if (null == uriRequest) {
            return;
        }
        applyBundle(uriRequest, bundle);
        uriRequest.start();
    }

    public void openPathWithParams(Context context,
                                   @Nullable String scheme,
                                   @Nullable String host,
                                   String path,
                                   int requestCode,
                                   int intentFlags,
                                   Map<String, Object> params,
                                   int enterAnims,
                                   int exitAnims,
                                   @Nullable String rollingBackId) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Works like openPathWithBundleId except that extras come from a typed map through
        // applyParams.
        DefaultUriRequest uriRequest = buildPathRequest(context, scheme, host, path, requestCode, intentFlags, enterAnims, exitAnims, rollingBackId);
        if (null == uriRequest) {
            return;
        }
        applyParams(uriRequest, params);
        uriRequest.start();
    }

    private DefaultUriRequest buildPathRequest(Context context,
                                               @Nullable String scheme,
                                               @Nullable String host,
                                               String path,
                                               int requestCode,
                                               int intentFlags,
                                               int enterAnims,
                                               int exitAnims,
                                               @Nullable String rollingBackId) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null or empty path opens nothing; this also satisfies buildFullUrl, which calls
        // startsWith on the path.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String fullUrl = buildFullUrl(scheme, host, path);
        if (TextUtils.isEmpty(fullUrl)) {
            return null;
        }
        DefaultUriRequest uriRequest = new DefaultUriRequest(context, fullUrl);
        if (null != rollingBackId && !TextUtils.isEmpty(rollingBackId)) {
            uriRequest.putExtra("ROLLING_BACK_BK_ID_KEY", extractPathAndQuery(fullUrl, uriRequest));
        } else {
            rollingBackId = extractPathAndQuery(fullUrl, uriRequest);
        }

        // Skipped when extractPathAndQuery gives an empty or null path, so no empty id is stored.
        if (!TextUtils.isEmpty(rollingBackId)) {
            uriRequest.putExtra("ROLLING_BACK_ID_KEY", rollingBackId);
        }
        // Either positive id turns on animations; the other one may be 0.
        if (enterAnims > 0 || exitAnims > 0) {
            uriRequest.setAnimations(enterAnims, exitAnims);
        }
        // Only positive flags are applied, so -1 and 0 both leave the request's default flags.
        if (intentFlags > 0) {
            uriRequest.setIntentFlags(intentFlags);
        }

        // A result is requested only from an Activity with a code other than -1; from any other
        // Context the request code is ignored.
        if (context instanceof Activity
                && requestCode != -1) {
            uriRequest.setRequestCode(requestCode);
        }
        return uriRequest;
    }

    /**
     * Mirrors buildPathRequest for a ready Uri: no URL is built, and the Uri's string form feeds
     * the rolling-back id and the query extras.
     */
    private DefaultUriRequest buildUriRequest(Context context,
                                              Uri uri,
                                              int requestCode,
                                              int intentFlags,
                                              int enterAnims,
                                              int exitAnims,
                                              @Nullable String rollingBackId) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (null == uri) {
            return null;
        }
        DefaultUriRequest uriRequest = new DefaultUriRequest(context, uri);
        if (null != rollingBackId && !TextUtils.isEmpty(rollingBackId)) {
            uriRequest.putExtra("ROLLING_BACK_BK_ID_KEY", extractPathAndQuery(uri.toString(), uriRequest));
        } else {
            rollingBackId = extractPathAndQuery(uri.toString(), uriRequest);
        }

        if (!TextUtils.isEmpty(rollingBackId)) {
            uriRequest.putExtra("ROLLING_BACK_ID_KEY", rollingBackId);
        }
        if (enterAnims > 0 || exitAnims > 0) {
            uriRequest.setAnimations(enterAnims, exitAnims);
        }
        if (intentFlags > 0) {
            uriRequest.setIntentFlags(intentFlags);
        }

        if (context instanceof Activity
                && requestCode != -1) {
            uriRequest.setRequestCode(requestCode);
        }
        return uriRequest;
    }

    /**
     * Returns the path alone when there is no query, otherwise path, "?" and the decoded query. As
     * a side effect, each query parameter whose first value is non-empty is put into the request
     * extras, so "/a?x=1&x=2&y=" adds only x=1. Null or empty input gives an empty string.
     */
    private String extractPathAndQuery(String path, DefaultUriRequest request) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String resultPath = "";
        if (null != path && !path.isEmpty()) {
            Uri uri = Uri.parse(path);
            if (TextUtils.isEmpty(uri.getQuery())) {
                resultPath = uri.getPath();
            } else {
                Set<String> querySet = uri.getQueryParameterNames();
                for (String queryKey : querySet) {
                    String value = uri.getQueryParameter(queryKey);
                    if (!TextUtils.isEmpty(value)) {
                        request.putExtra(queryKey, value);
                    }
                }
                resultPath = uri.getPath() + "?" + uri.getQuery();
            }
        }
        return resultPath;
    }

    public void onPageResult(String path, Intent data) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Without a stored callback the result is only logged as a warning. A stored callback with
        // another path is left untouched for a later match, and this result is dropped silently.
        if (responseCallback == null) {
            LoggerKt.w("It can not found path[" + path + "] callback");
            return;
        }
        if (responseCallback.matchesPath(path)) {
            try {
                // Cleared only after the consumer returns; if the consumer throws, the exception
                // is printed and the same callback stays for the next matching result.
                responseCallback.getSuccessConsumer().accept(data);
                responseCallback = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPageError(String path, Intent error) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (responseCallback == null) {
            LoggerKt.w("It can not found path[" + path + "] callback");
            return;
        }
        // Success and failure share one stored callback, so whichever outcome matches first
        // consumes it.
        if (responseCallback.matchesPath(path)) {
            try {
                responseCallback.getFailureConsumer().accept(error);
                responseCallback = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String buildFullUrl(@Nullable String source,
                                @Nullable String specificHost,
                                @NonNull String path) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A path starting with http, which covers https, is returned unchanged, with no scheme or
        // host added.
        if (path.startsWith("http") || path.startsWith("https")) {
            return path;
        }
        StringBuilder builder = new StringBuilder();
        String scheme;
        String host;
        // A caller's scheme and host are used only as a pair; if either is null, both come from
        // configuration or the fixed defaults.
        if (source != null && specificHost != null) {
            scheme = source;
            host = specificHost;
        } else {
            String tempScheme = PropertyUtils.getConfigValue("router.scheme");
            if (null == tempScheme || TextUtils.isEmpty(tempScheme)) {
                scheme = "akapp";
            } else {
                scheme = tempScheme;
            }

            String tempHost = PropertyUtils.getConfigValue("router.host");
            if (null == tempHost || TextUtils.isEmpty(tempHost)) {
                host = "app.example";
            } else {
                host = tempHost;
            }
        }
        if (scheme.endsWith("://")) {
            builder.append(scheme);
        } else {
            builder.append(scheme).append("://");
        }
        if (!path.isEmpty()) {
            builder.append(host).append(path);
        }
        return builder.toString();
    }
}
