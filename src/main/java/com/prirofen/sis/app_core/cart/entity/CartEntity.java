/*
 * Data holder for one page of the cart, with the lives on that page and the order total as text.
 */
package com.prirofen.sis.app_core.cart.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * A page of the cart.
 */
public class CartEntity extends BaseEntity {
    private List<CartBrandEntity> pageList;
    /**
     * Kept as text exactly as received, with no numeric parsing here.
     */
    private String orderTotalPrice;

    public List<CartBrandEntity> getPageList() {
        return pageList;
    }

    public void setPageList(List<CartBrandEntity> pageList) {
        this.pageList = pageList;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

}
