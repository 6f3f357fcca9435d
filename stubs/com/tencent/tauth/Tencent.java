// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent), which is not served here.
// Plain: there is no QQ client, so every share ends with an error sent to the given listener.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token = new QQToken();

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * onError runs before this returns; the real SDK hands over to QQ and reports later, through
     * the activity result.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-6, "QQ client is not available", null));
    }
}
