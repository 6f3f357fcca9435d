/*
 * Mutable bean describing one payment: the Activity to launch from, order number, channel-specific
 * order info, pay type and the result listener. BasePay reads the listener in pay and clears the
 * Activity after the first result.
 */
package com.github.galnobex.pay.pay;

import android.app.Activity;

import com.github.galnobex.net.domain.base.BaseEntity;

public class PayRequest extends BaseEntity {
    private Activity activity;//上下文
    private String orderNo;//订单号
    /**
     * Typed as Object so each channel can choose its form; the Alipay channel casts it to String.
     */
    private Object orderInfo;
    private PayType payType;//支付类型
    private IPayResultListener payResultListener;//支付结果回调

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(Object orderInfo) {
        this.orderInfo = orderInfo;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public IPayResultListener getPayResultListener() {
        return payResultListener;
    }

    public void setPayResultListener(IPayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }
}
