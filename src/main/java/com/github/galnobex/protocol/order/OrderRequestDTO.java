package com.github.galnobex.protocol.order;

import java.util.List;
import java.util.Map;

/**
 * An order to create: type 0 orders cart entries, other types order the products directly; the
 * address and pay fields are sent as they are.
 */
public class OrderRequestDTO {
    /**
     * The type is fixed at construction. The other fields stay null until they are set.
     */
    private final int type;
    private Map<String, Object> address;
    private List<OrderRequestProductDTO> orderProducts;
    private Map<String, Object> payExtraInfo;

    public OrderRequestDTO(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getAddress() {
        return address;
    }

    public void setAddress(Map<String, Object> address) {
        this.address = address;
    }

    public List<OrderRequestProductDTO> getOrderProducts() {
        return orderProducts;
    }

    /**
     * The list is stored as a reference, so later changes to it show up in the request.
     */
    public void setOrderProducts(List<OrderRequestProductDTO> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public Map<String, Object> getPayExtraInfo() {
        return payExtraInfo;
    }

    public void setPayExtraInfo(Map<String, Object> payExtraInfo) {
        this.payExtraInfo = payExtraInfo;
    }
}
