package com.github.galnobex.pay.pay;

/**
 * A failed payment: the channel's result code and a message.
 */
public class PayException extends Exception {
    /**
     * The code is a String: "-1" for local failures in WXPay, or WeChat's errCode as text.
     */
    private final String code;

    public PayException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
