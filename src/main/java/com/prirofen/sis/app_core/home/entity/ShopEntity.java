/*
 * Holds a store's id, name and logo as plain strings behind getter and setter pairs. Each reads
 * null until set, and none is checked.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * A store the user can bind to.
 */
public class ShopEntity extends BaseEntity {
    private String shopId;
    private String shopName;
    private String shopLogo;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

}
