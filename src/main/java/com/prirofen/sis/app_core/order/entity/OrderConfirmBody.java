package com.prirofen.sis.app_core.order.entity;

import com.prirofen.sis.app_core.utils.NonProguard;

import java.util.List;

/**
 * Body of the settlement calls: either one product (goods settlement) or the cart SKU ids (cart
 * settlement), with the chosen discounts and the buyer's message. Gson leaves out the null part.
 */
@NonProguard
public class OrderConfirmBody {
    /**
     * Each constructor sets only one of product or skuIds and leaves the other null. The one that
     * is set decides between goods and cart settlement.
     */
    private OrderProductDTO product;
    private List<String> skuIds;
    private List<DiscountDTO> discounts;
    private String message;

    public OrderConfirmBody(OrderProductDTO product, List<DiscountDTO> discounts, String message) {
        this.product = product;
        this.discounts = discounts;
        this.message = message;
    }

    public OrderConfirmBody(List<String> skuIds, List<DiscountDTO> discounts, String message) {
        this.skuIds = skuIds;
        this.discounts = discounts;
        this.message = message;
    }
}
