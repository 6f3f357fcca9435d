package com.github.galnobex.ubtservice.spm.definition;

import java.util.Map;
import java.util.UUID;

/**
 * Holds the page-level tracking data; instances come only from Builder, since the constructor is
 * private.
 */
public class SPMParams {
    private String pageName;
    private Map<String, Object> extras;
    private String spmKey;

    /**
     * The uuid is set after building, because Builder exposes no setter for it.
     */
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    private UUID uuid;
    private boolean enabled = true;

    private SPMParams() {

    }

    /**
     * Builder sets no fields; build returns the instance with every field left at its default.
     */
    public static class Builder {
        SPMParams params;

        public Builder() {
            params = new SPMParams();
        }

        public SPMParams build() {
            return this.params;
        }

    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * No code here ever assigns spmKey, so this returns null unless it is set elsewhere in the
     * class.
     */
    public String getSpmKey() {
        return spmKey;
    }
}
