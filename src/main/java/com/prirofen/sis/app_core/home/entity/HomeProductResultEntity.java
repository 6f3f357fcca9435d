/*
 * Pairs a HomeProductContentEntity with a ProductPublisherEntity. Both references are null until
 * their setters run, and neither is checked.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

public class HomeProductResultEntity extends BaseEntity {
    private HomeProductContentEntity content;
    private ProductPublisherEntity publisher;

    public HomeProductContentEntity getContent() {
        return content;
    }

    public void setContent(HomeProductContentEntity content) {
        this.content = content;
    }

    public ProductPublisherEntity getPublisher() {
        return publisher;
    }

    public void setPublisher(ProductPublisherEntity publisher) {
        this.publisher = publisher;
    }
}
