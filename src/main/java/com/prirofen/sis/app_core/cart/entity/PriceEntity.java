/*
 * Data holder for a single total price kept as text.
 */
package com.prirofen.sis.app_core.cart.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * Server valuation of the selected cart SKUs.
 */
public class PriceEntity extends BaseEntity {
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

}
