package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * Share link made by the server (encrypted product / user id, finished task).
 */
public class ShareEntity extends BaseEntity {
    /**
     * shareUrl is used as the server sends it and stays null until set.
     */
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

}
