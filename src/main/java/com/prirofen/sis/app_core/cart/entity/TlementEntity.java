/*
 * Data holder for the result of a settlement. It carries the discounts split into usable and
 * unusable lists, the freight, the goods' original sum and the final total. The goods themselves
 * come as invalid lines plus valid lines grouped by live. Every price is a String field, so any
 * arithmetic means parsing it first.
 */
package com.prirofen.sis.app_core.cart.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * Settlement of a cart / single goods order: prices in yuan as text, usable coupons, invalid goods, goods grouped by live.
 */
public class TlementEntity extends BaseEntity {
    /**
     * Both discount lists hold DiscountEntity; which list a discount lands in is decided by the
     * server response, not by code here.
     */
    private List<DiscountEntity> availableDiscounts;
    private List<DiscountEntity> notAvailableDiscounts;
    /**
     * Freight and the original sum sit beside totalPrice with no code here relating them, so the
     * total is not recomputed from them.
     */
    private String freight;
    private String goodsOriginalSumPrice;
    /**
     * Invalid lines come as a flat list of CartGoodsEntity, while valid ones come grouped per live
     * in liveList.
     */
    private List<CartGoodsEntity> invalidList;
    private List<CartBrandEntity> liveList;
    private String totalPrice;

    public List<DiscountEntity> getAvailableDiscounts() {
        return availableDiscounts;
    }

    public void setAvailableDiscounts(List<DiscountEntity> availableDiscounts) {
        this.availableDiscounts = availableDiscounts;
    }

    public List<DiscountEntity> getNotAvailableDiscounts() {
        return notAvailableDiscounts;
    }

    public void setNotAvailableDiscounts(List<DiscountEntity> notAvailableDiscounts) {
        this.notAvailableDiscounts = notAvailableDiscounts;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoodsOriginalSumPrice() {
        return goodsOriginalSumPrice;
    }

    public void setGoodsOriginalSumPrice(String goodsOriginalSumPrice) {
        this.goodsOriginalSumPrice = goodsOriginalSumPrice;
    }

    public List<CartGoodsEntity> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<CartGoodsEntity> invalidList) {
        this.invalidList = invalidList;
    }

    public List<CartBrandEntity> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<CartBrandEntity> liveList) {
        this.liveList = liveList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

}
