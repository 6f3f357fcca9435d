/*
 * Data holder for one SKU line, used both in a live's goodsList and in TlementEntity.invalidList.
 * It names the product and SKU, holds the price as text, the quantity and stock as ints, the live
 * it belongs to, and a selection flag.
 */
package com.prirofen.sis.app_core.cart.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * One SKU line in the cart.
 */
public class CartGoodsEntity extends BaseEntity {
    private String skuId;
    private String productId;
    private String productName;
    private String productLogo;
    private String skuProperty;
    /**
     * Price stays text, so any sum or comparison needs a parse by the caller.
     */
    private String price;
    /**
     * Quantity of this SKU; an int field defaults to 0 when never set.
     */
    private int count;
    /**
     * Stock left for the SKU, also 0 by default; nothing here keeps count within stock.
     */
    private int stock;
    /**
     * Repeats the owning CartBrandEntity's id and expiry, so a line can be read on its own, for
     * example from invalidList.
     */
    private String liveId;
    private String liveExpireTime;
    /**
     * Selection flag, false by default; PriceEntity's valuation is described as covering the
     * selected SKUs.
     */
    private boolean selected;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductLogo() {
        return productLogo;
    }

    public void setProductLogo(String productLogo) {
        this.productLogo = productLogo;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveExpireTime() {
        return liveExpireTime;
    }

    public void setLiveExpireTime(String liveExpireTime) {
        this.liveExpireTime = liveExpireTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
