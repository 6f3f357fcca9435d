/*
 * A plain mutable holder with a getter and setter for each field and no validation. Every field,
 * the price included, is a String and stays null until it is set, so readers must handle null.
 */
package com.github.galnobex.protocol.product;

/**
 * The product fields that order and after-sale requests share.
 */
public class ProductBasicDTO {
    private String productId;
    private String liveId;
    private String skuId;
    private String productName;
    private String productPicUrl;
    private String productSizeInfo;
    /**
     * The price is kept as text, so nothing here parses or rounds it; any conversion to a number
     * is up to the reader.
     */
    private String unitPrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPicUrl() {
        return productPicUrl;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

    public String getProductSizeInfo() {
        return productSizeInfo;
    }

    public void setProductSizeInfo(String productSizeInfo) {
        this.productSizeInfo = productSizeInfo;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
