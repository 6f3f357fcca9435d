/*
 * Mutable holder for the version server's latest release: a numeric version code, display name,
 * download link, force flag and description. Each is read and written through its own getter and
 * setter pair, with no checks or conversion.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * Latest app version (version server).
 */
public class AppVersionConfigEntity2 extends BaseEntity {
    /**
     * A primitive int, so it reads 0 until set, unlike the String fields, which read null.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    /**
     * Also primitive, so it reads false until setForceUpdate runs.
     */
    private boolean forceUpdate;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
