/*
 * Session returned by the code exchange; the field names match the JSON keys Gson reads.
 */
package com.github.galnobex.platform.wx.model;

public class WXSessionModel extends BaseWXModel {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
}
