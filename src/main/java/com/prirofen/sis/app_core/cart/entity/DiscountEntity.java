/*
 * Data holder for one discount: its type, code, name and amount, all kept as text. TlementEntity
 * lists these as available and unavailable discounts.
 */
package com.prirofen.sis.app_core.cart.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * A discount applicable to an order.
 */
public class DiscountEntity extends BaseEntity {
    private String type;
    private String code;
    private String name;
    /**
     * Text as received; it is not parsed or checked against any price here.
     */
    private String amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
