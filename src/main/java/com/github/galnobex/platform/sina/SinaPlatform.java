/*
 * Turns a Weibo OAuth token into a PlatformResultModel. fetchUserInfo asks the SDK's UsersAPI for
 * the user named by the token's uid. When the reply arrives asynchronously, it fills the model
 * from the parsed User and the token and reports it through notifySuccess. A request failure goes
 * to notifyAuthError with code -302.
 */
package com.github.galnobex.platform.sina;

import android.content.Context;

import com.github.galnobex.platform.BasePlatform;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformResultModel;
import com.github.galnobex.platform.PlatformType;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;

import java.util.concurrent.locks.ReentrantLock;

public class SinaPlatform extends BasePlatform {
    private SinaPlatform() {

    }

    String appKey;
    private static final ReentrantLock lock = new ReentrantLock();
    private static SinaPlatform instance;

    /**
     * The uid string must parse as a long, or Long.parseLong throws NumberFormatException here,
     * before any request or notification happens.
     */
    final void fetchUserInfo(Context context, String appKey, Oauth2AccessToken token) {
        long uid = Long.parseLong(token.getUid());
        UsersAPI userApi = new UsersAPI(context, appKey, token);

        userApi.show(uid, new RequestListener() {
            @Override
            public void onComplete(String responseData) {
                User user = User.parse(responseData);
                PlatformResultModel model = new PlatformResultModel();
                // Copies the parsed User's A and d fields into avatarUrl and nickname; accessToken
                // and openId come from the token, not from the response.
                model.avatarUrl = user.A;
                model.nickname = user.d;
                model.platformType = PlatformType.SINA;
                model.accessToken = token.getToken();
                model.openId = token.getUid();
                notifySuccess(model);
            }

            @Override
            public void onWeiboException(WeiboException e) {
                notifyAuthError(new PlatformException(-302, ""));
            }
        });
    }
}
