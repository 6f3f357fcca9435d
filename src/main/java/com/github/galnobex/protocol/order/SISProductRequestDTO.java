/*
 * Price parameters for one product in an order request, carrying the member offer, the settlement
 * price and the origin price as doubles with getters and setters.
 */
package com.github.galnobex.protocol.order;

import com.github.galnobex.net.domain.base.BaseEntity;

public class SISProductRequestDTO extends BaseEntity {
    private double memberOffer;
    private double settlementPrice;
    private double originPrice;

    /**
     * Arguments are positional doubles in the order memberOffer, settlementPrice, originPrice, and
     * there is no no-argument constructor, so all three must be given at creation.
     */
    public SISProductRequestDTO(double memberOffer, double settlementPrice, double originPrice){
        this.memberOffer = memberOffer;
        this.settlementPrice = settlementPrice;
        this.originPrice = originPrice;
    }

    public double getMemberOffer() {
        return memberOffer;
    }

    public void setMemberOffer(double memberOffer) {
        this.memberOffer = memberOffer;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }
}
