package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import com.prirofen.sis.app_core.dialog.UpGradleDTO;

/**
 * Latest app version (gateway), compared by the server with the clientVersion the app sends. The
 * fields carry the JSON names of the upgrade dialog's UpGradleDTO.
 */
public class AppVersionConfigEntity extends BaseEntity {
    private String version;
    private String title;
    private String description;
    private String updateUrl;
    /**
     * Boxed Booleans, so either may be null, and they are passed on as they are.
     */
    private Boolean needUpdate;
    private Boolean needForceUpdate;
    /**
     * Defaults to 0 when never set.
     */
    private long timestamp;

    /** What the upgrade dialog shows. */
    public UpGradleDTO toUpGradleDTO() {
        // Only a null title becomes an empty string; a null version, description or updateUrl is
        // passed through.
        return new UpGradleDTO(description, title == null ? "" : title, version, updateUrl, needForceUpdate,
                needUpdate, timestamp);
    }
}
