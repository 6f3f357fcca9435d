/*
 * Carries the order id, count, unit price and isNoReasonEnable flag of one product in an
 * after-sale request, on top of ProductBasicDTO.
 */
package com.github.galnobex.protocol.aftersale;

import com.github.galnobex.protocol.product.ProductBasicDTO;

public class SISAfterSaleRequestDTO extends ProductBasicDTO {
    private int count;
    private boolean isNoReasonEnable;
    private double unitePriceDouble;
    private String orderId;

    /**
     * This is the only declared constructor, so Java supplies no no-argument one. Arguments come
     * as orderId, count, flag, price, which differs from the field order. None is checked, so zero
     * or negative counts and null ids are stored as given.
     */
    public SISAfterSaleRequestDTO(String orderId,int count, boolean isNoReasonEnable, double unitePriceDouble) {
        this.count = count;
        this.isNoReasonEnable = isNoReasonEnable;
        this.unitePriceDouble = unitePriceDouble;
        this.orderId = orderId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isNoReasonEnable() {
        return isNoReasonEnable;
    }

    public void setNoReasonEnable(boolean noReasonEnable) {
        isNoReasonEnable = noReasonEnable;
    }

    public double getUnitePriceDouble() {
        return unitePriceDouble;
    }

    public void setUnitePriceDouble(double unitePriceDouble) {
        this.unitePriceDouble = unitePriceDouble;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
