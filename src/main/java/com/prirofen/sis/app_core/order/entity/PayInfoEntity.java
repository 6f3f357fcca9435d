/*
 * Carries the payment information returned once an order is placed: the created order ids, a
 * payment payload of unfixed type, payment identifiers, a payment type and four totals kept as
 * strings. Field names use the same spelling as the keys in the sample JSON inside the class, each
 * with a getter and setter. A second payload field, payInfo, sits beside payinfo with its own
 * accessors; the two are separate, so setting one leaves the other unchanged. toString prints
 * every field except payInfo.
 */
package com.prirofen.sis.app_core.order.entity;

import com.prirofen.sis.app_core.utils.NonProguard;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * <p/>
 * Description：下单成功之后的支付信息实体
 * <p/>
 *
 * @NonProguard 所有字段不混淆
 */
@NonProguard
public class PayInfoEntity {

    /*{
        "orderids": [],
        "payinfo": "",
        "payment_id": "",
        "payment_no": "",
        "paytype": "",
        "total_amount": "",
        "total_dikoujine": "",
        "total_shangpinjine": "",
        "total_yunfeijine": ""
    }*/

    private List<String> orderids;
    /**
     * Typed as Object, so whatever structure the payload has is kept as it came; callers have to
     * cast or inspect it before use.
     */
    private Object payinfo;
    private String payment_id;
    private String payment_no;
    private String paytype;
    /**
     * Amounts are strings, not numbers, so no rounding or parsing happens here; any arithmetic
     * needs an explicit parse that copes with an empty or null value.
     */
    private String total_amount;
    /**
     * Like total_amount, this and the next two totals are kept as raw strings with no format
     * check.
     */
    private String total_dikoujine;
    private String total_shangpinjine;
    private String total_yunfeijine;

    public PayInfoEntity() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object's contents.
     */
    public List<String> getOrderids() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return orderids;
    }

    public void setOrderids(List<String> orderids) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.orderids = orderids;
    }

    /**
     * Reads the lowercase payinfo field, the one toString prints; getPayInfo further down reads a
     * different field.
     */
    public Object getPayinfo() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return payinfo;
    }

    public void setPayinfo(Object payinfo) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.payinfo = payinfo;
    }

    public String getPayment_id() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.payment_id = payment_id;
    }

    public String getPayment_no() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return payment_no;
    }

    public void setPayment_no(String payment_no) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.payment_no = payment_no;
    }

    public String getPaytype() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return paytype;
    }

    public void setPaytype(String paytype) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.paytype = paytype;
    }

    public String getTotal_amount() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.total_amount = total_amount;
    }

    public String getTotal_dikoujine() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return total_dikoujine;
    }

    public void setTotal_dikoujine(String total_dikoujine) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.total_dikoujine = total_dikoujine;
    }

    public String getTotal_shangpinjine() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return total_shangpinjine;
    }

    public void setTotal_shangpinjine(String total_shangpinjine) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.total_shangpinjine = total_shangpinjine;
    }

    public String getTotal_yunfeijine() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return total_yunfeijine;
    }

    public void setTotal_yunfeijine(String total_yunfeijine) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.total_yunfeijine = total_yunfeijine;
    }

    /**
     * Reads the separate payInfo field declared after these accessors, not payinfo; a value set
     * through setPayinfo is not visible here, and one set through setPayInfo is not visible
     * through getPayinfo.
     */
    public Object getPayInfo() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return payInfo;
    }

    public void setPayInfo(Object payInfo) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.payInfo = payInfo;
    }

    /**
     * Declared after the methods that use it; Java allows this, and it is the only field toString
     * leaves out.
     */
    private Object payInfo;

    @Override
    public String toString() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // orderids is printed unquoted through the list's own toString, while every other field,
        // even the Object payload, is wrapped in single quotes, so a null shows as 'null'.
        return "PayInfoEntity{" +
                "orderids=" + orderids +
                ", payinfo='" + payinfo + '\'' +
                ", payment_id='" + payment_id + '\'' +
                ", payment_no='" + payment_no + '\'' +
                ", paytype='" + paytype + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", total_dikoujine='" + total_dikoujine + '\'' +
                ", total_shangpinjine='" + total_shangpinjine + '\'' +
                ", total_yunfeijine='" + total_yunfeijine + '\'' +
                '}';
    }
}
