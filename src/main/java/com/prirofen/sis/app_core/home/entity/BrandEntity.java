/*
 * Holds one brand's id, name and logo reference as plain strings behind getter and setter pairs.
 * Nothing is validated, so any field reads null until its setter runs. HomeGoodsBrandDataEntity
 * and HomeGoodsDataEntity carry lists of it.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * A brand of the home page.
 */
public class BrandEntity extends BaseEntity {
    private String brandId;
    private String brandName;
    private String brandLogo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

}
