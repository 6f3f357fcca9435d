/*
 * Carries the home goods section as two independent lists, brands and products. Nothing here links
 * a product to a brand in the other list, and either list reads null until set.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * Home page goods.
 */
public class HomeGoodsDataEntity extends BaseEntity {
    private List<BrandEntity> brands;
    private List<ProductEntity> products;

    public List<BrandEntity> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandEntity> brands) {
        this.brands = brands;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

}
