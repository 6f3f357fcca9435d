/*
 * User profile returned by sns/userinfo, with fields named after the JSON keys so Gson fills them
 * directly.
 */
package com.github.galnobex.platform.wx.model;

public class WXUserModel extends BaseWXModel {
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
}
