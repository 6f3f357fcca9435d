/*
 * Bundles what an order needs into one object: one address, a list of discounts and a list of cart
 * brand entries, all supplied together through the constructor. The lists are stored by reference,
 * so changes a caller makes to them later show through the getters and in toString. toString nests
 * the output of the address's and each list's own toString, so the printed form depends on
 * AddressDTO and DiscountDTO formatting.
 */
package com.prirofen.sis.app_core.order.entity;

import com.prirofen.sis.app_core.cart.entity.CartBrandEntity;
import com.prirofen.sis.app_core.utils.NonProguard;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * <p/>
 * Description： 订单基本数据传输实体（地址、优惠信息、购物车数据）
 * <p/>
 * @NonProguard 所有字段不混淆
 */
@NonProguard
public class OrderBodyDTO {

    private AddressDTO address;
    private List<DiscountDTO> discountList;
    /**
     * Holds the cart brand entries under the name liveList; its getter and setter use the same
     * name.
     */
    private List<CartBrandEntity> liveList;


    /**
     * Any argument may be null; nothing here checks, and toString then prints null for that part.
     */
    public OrderBodyDTO(AddressDTO address, List<DiscountDTO> discountList, List<CartBrandEntity> liveList) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.address = address;
        this.discountList = discountList;
        this.liveList = liveList;
    }

    public AddressDTO getAddress() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return address;
    }

    public void setAddress(AddressDTO address) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.address = address;
    }

    public List<DiscountDTO> getDiscountList() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return discountList;
    }

    public void setDiscountList(List<DiscountDTO> discountList) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.discountList = discountList;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public List<CartBrandEntity> getLiveList() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return liveList;
    }

    public void setLiveList(List<CartBrandEntity> liveList) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.liveList = liveList;
    }

    @Override
    public String toString() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Fields are joined without quotes; a null field prints as null and a non-null one through
        // its own toString.
        return "OrderBodyDTO{" +
                "address=" + address +
                ", discountList=" + discountList +
                ", liveList=" + liveList +
                '}';
    }
}
