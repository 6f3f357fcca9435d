/*
 * Adds per-product after-sale fields to ProductBasicDTO. They are exposed only through getters and
 * setters that do no checks, so any value is kept as given, including null strings and negative
 * amounts.
 */
package com.github.galnobex.protocol.aftersale;

import com.github.galnobex.protocol.product.ProductBasicDTO;

public class RRALAfterSaleRequestDTO extends ProductBasicDTO {
    /**
     * The isSelf()/setSelf pair follows the JavaBeans boolean pattern, so bean-based tools see a
     * property named self while the field itself is named isSelf.
     */
    private boolean isSelf;
    /**
     * Amounts are doubles, so arithmetic on them carries binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double friendsSellingPrice;
    private double bonusAmount;
    private String productStyle;
    private String productStyleNo;

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public double getFriendsSellingPrice() {
        return friendsSellingPrice;
    }

    public void setFriendsSellingPrice(double friendsSellingPrice) {
        this.friendsSellingPrice = friendsSellingPrice;
    }

    public double getBonusAmount() {
        return bonusAmount;
    }

    public void setBonusAmount(double bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public String getProductStyle() {
        return productStyle;
    }

    public void setProductStyle(String productStyle) {
        this.productStyle = productStyle;
    }

    public String getProductStyleNo() {
        return productStyleNo;
    }

    public void setProductStyleNo(String productStyleNo) {
        this.productStyleNo = productStyleNo;
    }
}
