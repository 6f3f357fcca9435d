/*
 * Holds a publisher's id, name, avatar and tags behind getter and setter pairs. AdvertiseViewModel
 * and InterestViewModel each take one through setPublisher.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * Who published a home feed item, with its tags.
 */
public class ProductPublisherEntity extends BaseEntity {
    private String publisherId;
    private String publisherName;
    private String publisherAvatar;
    /**
     * Kept by reference: setTags stores the caller's array and getTags hands back that same array,
     * so edits on either side are shared.
     */
    private String[] tags;

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherAvatar() {
        return publisherAvatar;
    }

    public void setPublisherAvatar(String publisherAvatar) {
        this.publisherAvatar = publisherAvatar;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

}
