/*
 * Exception carrying a numeric code and optional detail text beside the message. The constants
 * name negative client-side codes; the two-argument constructor leaves messageDetail null.
 */
package com.github.galnobex.platform;

public class PlatformException extends Exception {
    /** 未安装客户端，或分享参数有误 */
    public static final int CODE_NOT_INSTALL_CLIENT = -101;
    /** 分享图片或缩略图无效 */
    public static final int CODE_SHARE_ERROR_IMG = -104;
    /** 换取登录 token 失败 */
    public static final int CODE_LOGIN_ERROR_TOKEN = -105;
    /** 获取授权用户信息失败 */
    public static final int CODE_LOGIN_ERROR_USERINFO = -106;

    /**
     * Public and mutable; BasePlatform reads it directly when rewrapping share errors.
     */
    public int code;
    public String messageDetail;

    public PlatformException(int code, String message) {
        super(message);
        this.code = code;
    }

    public PlatformException(int code, String message, String messageDetail) {
        super(message);
        this.code = code;
        this.messageDetail = messageDetail;
    }

    public String getMessageDetail() {
        return messageDetail;
    }
}
