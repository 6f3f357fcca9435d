package com.prirofen.sis.app_core.order.entity;

import com.prirofen.sis.app_core.utils.NonProguard;

/**
 * 订单商品: one SKU and its quantity, sent to the settlement and order gateway calls.
 */
@NonProguard
public class OrderProductDTO {
    private String skuId;
    /**
     * count is sent as given, because the constructor accepts any int.
     */
    private int count;

    public OrderProductDTO(String skuId, int count) {
        this.skuId = skuId;
        this.count = count;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getCount() {
        return count;
    }
}
