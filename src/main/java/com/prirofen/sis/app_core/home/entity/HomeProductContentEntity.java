/*
 * Groups one content slot: an advertisement, a product and a product recommendation, plus an int
 * contentType. Nothing here ties contentType to which of the three references is filled. All three
 * start null and contentType starts at 0 until the setters run, and no setter checks its argument.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

public class HomeProductContentEntity extends BaseEntity {
    private ProductAdvertisementEntity advertisement;
    private int contentType;
    private ProductEntity product;
    private ProductRecommendationEntity recommendation;//商品推荐语

    public ProductAdvertisementEntity getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(ProductAdvertisementEntity advertisement) {
        this.advertisement = advertisement;
    }

    public ProductEntity getProduct() {
        return product;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    public ProductRecommendationEntity getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(ProductRecommendationEntity recommendation) {
        this.recommendation = recommendation;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
