/*
 * Shared callback plumbing for login and sharing: listener receives login results and
 * shareListener receives share results. Success and error notifications call clear, which drops
 * both listeners, while cancel notifications leave them set. Every method does nothing when its
 * listener is null.
 */
package com.github.galnobex.platform;

import android.text.TextUtils;

public class BasePlatform {
    protected IPlatformListener listener;
    protected IPlatformShareListener shareListener;

    protected void notifySuccess(PlatformResultModel model) {
        if (listener != null) {
            listener.onSuccess(model);
            clear();
        }
    }

    /**
     * The listener always gets code 0 and the message only; an empty message becomes the default
     * text.
     */
    public void notifyAuthError(PlatformException error) {
        if (listener != null) {
            String msg = error.getMessage();
            listener.onError(new PlatformException(0, TextUtils.isEmpty(msg) ? "获取登录授权数据失败" : msg));
            clear();
        }
    }

    public void notifyAuthCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    protected void notifyShareSuccess() {
        if (shareListener != null) {
            shareListener.onSuccess();
            clear();
        }
    }

    protected void notifyShareError(PlatformException error) {
        if (shareListener != null) {
            // Unlike auth errors, the original code is kept here.
            shareListener.onError(new PlatformException(error.code, TextUtils.isEmpty(error.getMessage()) ? "分享失败" : error.getMessage()));
            clear();
        }
    }

    protected void notifyShareCancel() {
        if (shareListener != null) {
            shareListener.onCancel();
        }
    }

    private void clear() {
        listener = null;
        shareListener = null;
    }
}
