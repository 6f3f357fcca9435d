/*
 * Receives the Weibo SDK's authorization outcome and hands it to a SinaPlatform: a valid token
 * starts the user-info fetch, while an invalid token, a failure or a cancel is reported through
 * the platform's notify methods.
 */
package com.github.galnobex.platform.sina;

import android.app.Activity;

import com.github.galnobex.platform.PlatformException;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

class SinaAuthListener implements WbAuthListener {
    /**
     * Both fields are package-private and must be set before the SDK calls back, since every
     * callback dereferences platform without a null check.
     */
    Activity activity;
    SinaPlatform platform;

    @Override
    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
        if (oauth2AccessToken.isSessionValid()) {
            platform.fetchUserInfo(activity, platform.appKey, oauth2AccessToken);
        } else {
            platform.notifyAuthError(new PlatformException(-301, "获取accessToken失败"));
        }
    }

    @Override
    public void cancel() {
        platform.notifyAuthCancel();
    }

    @Override
    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
        platform.notifyAuthError(new PlatformException(-301, ""));
    }
}
