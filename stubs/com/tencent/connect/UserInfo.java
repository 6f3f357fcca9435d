// Stand-in for the Tencent QQ open SDK (com.tencent.connect.UserInfo), which is not served here.
// Plain: the profile request cannot be made, so the listener gets an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(-7, "QQ token is not valid", null));
            return;
        }
        listener.onError(new UiError(-6, "QQ open API is not available", null));
    }
}
