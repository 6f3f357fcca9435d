/*
 * Holds five strings for one advertisement behind getter and setter pairs, each null until set.
 * AdvertiseViewModel passes the whole entity to its layout binding and also writes the
 * announcement text directly into its own text view.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * Advertisement item of the home feed (picture, QR url, text).
 */
public class ProductAdvertisementEntity extends BaseEntity {
    private String pic;
    private String url;
    private String imgAlt;
    private String announcement;
    private String title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgAlt() {
        return imgAlt;
    }

    public void setImgAlt(String imgAlt) {
        this.imgAlt = imgAlt;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
