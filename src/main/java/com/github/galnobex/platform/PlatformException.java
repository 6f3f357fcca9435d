package com.github.galnobex.platform;

/**
 * code carries the platform or SDK error code; messageDetail is set only by the three-argument
 * constructor.
 */
public class PlatformException extends Exception {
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
