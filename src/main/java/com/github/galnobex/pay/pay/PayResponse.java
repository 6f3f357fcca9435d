package com.github.galnobex.pay.pay;

/**
 * A finished (or pending) payment: which order and through which channel.
 */
public class PayResponse {
    /**
     * This can be null when WeChat's result arrives while no request is pending.
     */
    private final String orderNo;
    private final PayType payType;

    public PayResponse(String orderNo, PayType payType) {
        this.orderNo = orderNo;
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayType getPayType() {
        return payType;
    }
}
