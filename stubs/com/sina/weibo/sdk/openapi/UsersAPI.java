// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.openapi.UsersAPI), which is not served here.
// Plain: the Weibo open API cannot be reached, so the listener gets a WeiboException.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {
    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    public void show(long uid, RequestListener listener) {
        if (token == null || !token.isSessionValid()) {
            listener.onWeiboException(new WeiboException("access token is not valid"));
            return;
        }
        listener.onWeiboException(new WeiboException("Weibo open API is not available"));
    }
}
