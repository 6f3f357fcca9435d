/*
 * Pairs a discount type with a code as two strings; the constructor sets both together, setters
 * change them afterwards, and toString prints both quoted.
 */
package com.prirofen.sis.app_core.order.entity;

import com.prirofen.sis.app_core.utils.NonProguard;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * <p/>
 * Description： 订单优惠数据传输实体
 * <p/>
 * @NonProguard 所有字段不混淆
 */
@NonProguard
public class DiscountDTO {

    /**
     * No set of allowed types is enforced here; whatever string the caller passes is kept as is.
     */
    private String type;
    private String code;

    /**
     * Stores both values as given with no check, so either may be null and then prints as 'null'
     * in toString.
     */
    public DiscountDTO(String type, String code) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.type = type;
        this.code = code;
    }

    @Override
    public String toString() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return "DiscountDTO{" +
                "type='" + type + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public String getType() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return type;
    }

    public void setType(String type) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.type = type;
    }

    public String getCode() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return code;
    }

    public void setCode(String code) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.code = code;
    }
}
