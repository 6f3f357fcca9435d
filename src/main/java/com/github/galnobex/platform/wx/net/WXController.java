/*
 * Builds the query maps for two WeChat OAuth calls and sends both as GET requests through the
 * shared WXNetService. getAccessToken exchanges an authorization code, with the app id and secret,
 * for a WXSessionModel. getUserInfo takes that session's access token and openid to load a
 * WXUserModel.
 */
package com.github.galnobex.platform.wx.net;

import com.github.galnobex.platform.wx.model.WXSessionModel;
import com.github.galnobex.platform.wx.model.WXUserModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WXController {
    public static Observable<WXSessionModel> getAccessToken(String appid,String secret,String code){
        Map<String, String> map = new HashMap<>();
        map.put("appid",appid);
        map.put("secret",secret);
        map.put("code",code);
        // grant_type is fixed to authorization_code, the grant used when trading a code for a
        // token.
        map.put("grant_type","authorization_code");
        return WXNetService.getInstance().request(map,"sns/oauth2/access_token",WXSessionModel.class);
    }

    public static Observable<WXUserModel> getUserInfo(String accessToken, String openId){
        Map<String, String> map = new HashMap<>();
        map.put("access_token",accessToken);
        map.put("openid",openId);
        return WXNetService.getInstance().request(map,"sns/userinfo",WXUserModel.class);
    }
}
