/*
 * Data holder for one live in the cart: its id, name, logo, expiry and the CartGoodsEntity lines
 * under it. CartEntity.pageList and TlementEntity.liveList are lists of it.
 */
package com.prirofen.sis.app_core.cart.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * Cart goods of one live (brand session).
 */
public class CartBrandEntity extends BaseEntity {
    private String liveId;
    private String liveName;
    private String liveLogo;
    /**
     * Kept as the server's text; nothing here parses it or compares it with the clock.
     */
    private String liveExpireTime;
    /**
     * The lines in this live, each also carrying its own liveId and liveExpireTime.
     */
    private List<CartGoodsEntity> goodsList;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveLogo() {
        return liveLogo;
    }

    public void setLiveLogo(String liveLogo) {
        this.liveLogo = liveLogo;
    }

    public String getLiveExpireTime() {
        return liveExpireTime;
    }

    public void setLiveExpireTime(String liveExpireTime) {
        this.liveExpireTime = liveExpireTime;
    }

    public List<CartGoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

}
