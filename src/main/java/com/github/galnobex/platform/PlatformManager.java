/*
 * Static facade that forwards every call to the WXPlatform singleton, so login, intent handling,
 * errors, sharing, release and logout all act on one shared instance and its listeners.
 */
package com.github.galnobex.platform;

import android.content.Context;
import android.content.Intent;

import com.github.galnobex.platform.wx.WXPlatform;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class PlatformManager {
    public static void login(Context context, String wx_appId, String wx_appSecret) {
        WXPlatform platform = WXPlatform.getInstance();
        platform.init(wx_appId, wx_appSecret, context);
        // Passes the singleton's current listener field, so a listener stored before this call is
        // the one login receives.
        platform.login(platform.listener);
    }

    public static void setListener(IPlatformListener listener) {
        WXPlatform.getInstance().setListener(listener);
    }

    public static void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        WXPlatform.getInstance().handleIntent(intent, handler);
    }

    public static void sendMessage(String scope, String state) {
        WXPlatform.getInstance().sendMessage(scope, state);
    }

    /**
     * Forwards an externally reported error code and message into the singleton's login error
     * path.
     */
    public static void notifyError(int errCode, String errMsg) {
        WXPlatform.getInstance().loginError(errCode, errMsg);
    }

    public static void cancel() {
        WXPlatform.getInstance().loginCancel();
    }

    public static void shareToSession(String title, String description, String url, String thumb, IPlatformShareListener shareListener) {
        // Arguments are reordered because share takes url before description; this call passes
        // scene 0 and shareToTimeline passes 1.
        WXPlatform.getInstance().share(title, url, description, thumb, 0, shareListener);
    }

    public static void shareToTimeline(String title, String description, String url, String thumb, IPlatformShareListener shareListener) {
        WXPlatform.getInstance().share(title, url, description, thumb, 1, shareListener);
    }

    public static void release() {
        WXPlatform.getInstance().release();
    }

    public static void notifyShareError(int errCode, String errMsg) {
        // Same as notifyError, but for the share path.
        WXPlatform.getInstance().shareError(errCode, errMsg);
    }

    public static void logout() {
        WXPlatform.getInstance().logout();
    }

}
