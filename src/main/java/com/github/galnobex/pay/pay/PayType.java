/*
 * Names the payment channel; Alipay responses are tagged with Alipay.
 */
package com.github.galnobex.pay.pay;

public enum PayType {

    /** 支付宝支付 */
    Alipay,

    /** 微信支付 */
    WePay
}
