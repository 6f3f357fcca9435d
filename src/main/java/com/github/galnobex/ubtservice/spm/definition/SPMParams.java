/*
 * Holds page-level SPM tracking data. The nested Builder sets the page spm key and referrer spm,
 * and setters fill in page name, extras, tab id, uuid and referrer afterwards. The private
 * constructor means instances come only from Builder. enabled and autoTrack start true, and
 * nothing in this class changes them.
 */
package com.github.galnobex.ubtservice.spm.definition;

import java.util.Map;
import java.util.UUID;

public class SPMParams {
    private String pageName;
    private Map<String, Object> extras;
    private String spmKey;

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Stays null until setUuid is called, because neither Builder nor the constructor assigns it.
     */
    private UUID uuid;
    private boolean enabled = true;
    private boolean autoTrack = true;
    private String tabId;
    private String refSpm;

    private SPMParams() {

    }

    /**
     * Builder sets the page spm key and the referrer; build returns the instance with every other
     * field left at its default.
     */
    public static class Builder {
        /**
         * build hands back this same object, so calling build twice returns one instance, and
         * Builder calls made after build still change it.
         */
        SPMParams params;

        public Builder() {
            params = new SPMParams();
        }

        public Builder setPageId(String pageId) {
            params.spmKey = pageId;
            return this;
        }

        public Builder setRefSpm(String refSpm) {
            params.refSpm = refSpm;
            return this;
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
     * The page spm key set through Builder.setPageId; null when none was given.
     */
    public String getSpmKey() {
        return spmKey;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAutoTrack() {
        return autoTrack;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getRefSpm() {
        return refSpm;
    }

    /**
     * Replaces any referrer given through Builder.setRefSpm.
     */
    public void setRefSpm(String refSpm) {
        this.refSpm = refSpm;
    }
}
