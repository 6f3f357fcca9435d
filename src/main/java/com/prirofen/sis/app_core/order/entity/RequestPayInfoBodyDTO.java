/*
 * Builds the request body used to ask for payment after an order is placed: a comma-separated
 * string of order ids, a numeric pay type, and an optional client IP and openId. The constructor
 * turns the imported PayType value into the numeric code the body carries, while clientIP and
 * openId stay null until their setters are called. setPayType takes the raw number directly and
 * bypasses that mapping.
 */
package com.prirofen.sis.app_core.order.entity;

import com.prirofen.sis.app_core.utils.NonProguard;
import com.github.galnobex.pay.pay.PayType;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * <p/>
 * Description： 下单成功后，申请支付的参数实体
 * <p/>
 *
 * @NonProguard 所有字段不混淆
 */
@NonProguard
public class RequestPayInfoBodyDTO {

    /**
     * 启动请求支付数据的body
     * <p>
     * -------------------------------------------------------------------
     * |  字段名   |					变量名			|		必填		|
     * |订单号id 	|orderIds	 	  逗号分隔			|		Y           |
     * |支付方式/  |payType	       01--支付宝,02--微信 |   	Y			|
     * |客户端IP  	|clientIP	 		 			|  		N	        |
     * |用户支付id |openId	 		 			|  		N	        |
     * -------------------------------------------------------------------
     * <p>
     * 例子：
     * {
     * "orderIds": "126569780143873,14464614952578048",
     * "payType":"02",
     * "clientIP":""
     * }
     * <p>
     */

    /**
     * 订单号
     * 例子：126569780143873,14464614952578048
     */
    private String orderIds;
    /**
     * 支付方式/  01--支付宝,02--微信
     */
    private int payType;

    /**
     * 客户端 ip 地址，可以为空
     */
    private String clientIP;

    /**
     * openId，可以为空
     */
    private String openId;

    /**
     * @param orderIds 订单号
     * @param payType  支付方式（支付包或微信）
     */
    public RequestPayInfoBodyDTO(String orderIds, PayType payType) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        // Stored as given, with no splitting, trimming or check of the comma-separated format.
        this.orderIds = orderIds;
        // Only PayType.WePay maps to 2; every other value, including null, becomes 1. Passing
        // WePay stores 2, matching the documented "02", and any other value stores 1, matching
        // "01".
        this.payType = PayType.WePay == payType ? 2 : 1;
    }

    public String getOrderIds() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.orderIds = orderIds;
    }

    /**
     * Returns the numeric code, not a PayType, so callers compare against 1 and 2.
     */
    public int getPayType() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return payType;
    }

    /**
     * Stores the number as given, with no check that it is 1 or 2, unlike the constructor's
     * mapping.
     */
    public void setPayType(int payType) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.payType = payType;
    }

    @Override
    public String toString() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // payType prints as a bare int, so code 2 shows as 2 rather than the "02" of the example
        // body; clientIP and openId print 'null' until they are set.
        return "RequestPayInfoBodyDTO{" +
                "orderIds='" + orderIds + '\'' +
                ", payType=" + payType +
                ", clientIP='" + clientIP + '\'' +
                ", openId='" + openId + '\'' +
                '}';
    }

    public String getClientIP() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return clientIP;
    }

    /**
     * Nothing else in this class fills this value, so it stays null unless this setter is called.
     */
    public void setClientIP(String clientIP) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.clientIP = clientIP;
    }

    public String getOpenId() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return openId;
    }

    public void setOpenId(String openId) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.openId = openId;
    }
}
