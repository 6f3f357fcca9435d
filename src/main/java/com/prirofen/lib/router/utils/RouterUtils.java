package com.prirofen.lib.router.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.prirofen.lib.router.core.Debugger;

import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public class RouterUtils {

    public RouterUtils() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    public static String toLowerCase(String text) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Null and empty text come back unchanged, so a null scheme stays null until nullToEmpty
        // replaces it; lowering uses the default locale.
        return !TextUtils.isEmpty(text) ? text.toLowerCase() : text;
    }

    public static boolean isEmpty(Object[] objects) {
        Exist.started();
        return objects == null || objects.length == 0;
    }


    /**
     * build scheme + host
     */
    @NonNull
    public static String buildSchemeHost(String scheme, String host) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return nullToEmpty(toLowerCase(scheme)) + "://" + nullToEmpty(toLowerCase(host));
    }

    /**
     * extract scheme + host from uri
     */
    public static String extractSchemeHost(Uri uri) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null uri yields null rather than "://".
        return uri == null ? null : buildSchemeHost(uri.getScheme(), uri.getHost());
    }

    /**
     * append nonexists query params to uri
     */
    public static Uri appendQueryParams(Uri uri, Map<String, String> params) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Null or empty params return the same uri object untouched.
        if (uri == null || params == null || params.isEmpty()) return uri;

        Uri.Builder builder = uri.buildUpon();
        try {
            for (String key : params.keySet()) {
                if (TextUtils.isEmpty(key)) continue;
                String value = uri.getQueryParameter(key);
                if (value == null) {
                    builder.appendQueryParameter(key, params.get(key));
                }
            }
            return builder.build();

        } catch (Exception e) {
            Debugger.handleException(e);
            return uri;
        }
    }

    /**
     * make sure path begin with '/'
     */
    public static String ensureLeadingSlash(String path) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Null stays null, "" becomes "/" and "a/b" becomes "/a/b".
        return path != null && !path.startsWith("/") ? ("/" + path) : path;
    }

    public static String nullToEmpty(String string) {
        Exist.started();
        return string == null ? "" : string;
    }

}
