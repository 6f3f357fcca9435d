/*
 * Holds one SKU's id, spec, info text, stock count and enable flag behind getter and setter pairs.
 * The Strings read null until set.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * One SKU (size/spec) of a product with its stock.
 */
public class ProductSkuEntity extends BaseEntity {
    private String skuId;
    private String spec;
    private String skuInfo;
    /**
     * Stock and skuEnable are independent primitives that read 0 and false until set. Nothing here
     * disables a SKU whose stock reaches 0, so callers must check both before offering it.
     */
    private int currentStock;
    private boolean skuEnable;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public int getCurrentStock() {
        return currentStock;
    }

    public void setCurrentStock(int currentStock) {
        this.currentStock = currentStock;
    }

    public boolean isSkuEnable() {
        return skuEnable;
    }

    public void setSkuEnable(boolean skuEnable) {
        this.skuEnable = skuEnable;
    }

}
