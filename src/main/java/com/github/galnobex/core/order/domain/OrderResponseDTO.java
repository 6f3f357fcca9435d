/*
 * Gson-mapped order response extending BaseEntity, with the order ids, the total, discount,
 * freight and product amounts, a status code with message, and an order end time. Gson matches
 * each field by its own name, except orderEndTime, and each field has a plain getter and setter.
 */
package com.github.galnobex.core.order.domain;

import com.github.galnobex.net.domain.base.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponseDTO extends BaseEntity {

    /**
     * Stays null when the JSON has no orderIds key, so callers must check it before iterating.
     */
    private List<String> orderIds;
    /**
     * The amounts are int, so a JSON number with a fraction, such as 1.5, fails to parse instead
     * of being rounded.
     */
    private int totalAmount;
    private int totalDiscountAmount;
    private int totalFreights;
    private int totalProductAmount;
    private int status;
    private String message;

    /**
     * The JSON key overPayTimeShuZi is read into orderEndTime as a long. Renaming the field is
     * harmless, but changing this annotation value breaks the mapping.
     */
    @SerializedName("overPayTimeShuZi")
    private long orderEndTime;

    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(int totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public int getTotalFreights() {
        return totalFreights;
    }

    public void setTotalFreights(int totalFreights) {
        this.totalFreights = totalFreights;
    }

    public int getTotalProductAmount() {
        return totalProductAmount;
    }

    public void setTotalProductAmount(int totalProductAmount) {
        this.totalProductAmount = totalProductAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }
}
