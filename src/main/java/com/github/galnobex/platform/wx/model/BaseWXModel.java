/*
 * Error fields shared by WeChat responses; when the JSON omits them, Gson leaves errcode at 0 and
 * errmsg null.
 */
package com.github.galnobex.platform.wx.model;

public class BaseWXModel {
    public int errcode;
    public String errmsg;
}
