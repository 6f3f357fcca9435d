package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * Red packet answer: whether a gift was given and its amount.
 */
public class HasGitEntity extends BaseEntity {
    private boolean hasGift;
    /**
     * amount is text, not a number. It stays null until set, even when hasGift is true.
     */
    private String amount;

    public boolean isHasGift() {
        return hasGift;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
