/*
 * Holds three strings, awesomeUserId, awesomeNickName and awesomeAvatar, stored exactly as given.
 * The class derives nothing and runs no null or empty checks, so each starts null until set.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

public class ProductLikeEntity extends BaseEntity {
    private String awesomeAvatar;
    private String awesomeNickName;
    private String awesomeUserId;

    public String getAwesomeAvatar() {
        return this.awesomeAvatar;
    }

    public void setAwesomeAvatar(String awesomeAvatar) {
        this.awesomeAvatar = awesomeAvatar;
    }

    public String getAwesomeNickName() {
        return this.awesomeNickName;
    }

    public void setAwesomeNickName(String awesomeNickName) {
        this.awesomeNickName = awesomeNickName;
    }

    public String getAwesomeUserId() {
        return this.awesomeUserId;
    }

    public void setAwesomeUserId(String awesomeUserId) {
        this.awesomeUserId = awesomeUserId;
    }
}
