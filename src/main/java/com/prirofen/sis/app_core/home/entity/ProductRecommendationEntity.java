package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * Recommendation item of the home feed (a title and a few products).
 */
public class ProductRecommendationEntity extends BaseEntity {
    private String title;
    /**
     * InterestViewModel shows only the first three products. A null or shorter list hides the
     * empty slots.
     */
    private List<ProductEntity> products;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

}
