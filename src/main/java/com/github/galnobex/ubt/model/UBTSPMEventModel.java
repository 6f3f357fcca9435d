/*
 * Holds the spm and mi strings and the tbp and cbp property maps of one event, read by
 * UBTService.buildEntity when filling a UBTEntity.
 */
package com.github.galnobex.ubt.model;

import java.util.Map;

/**
 * 事件模型
 */
public class UBTSPMEventModel {
    private String spm;
    private String mi;
    private Map<String, Object> tbp;
    private Map<String, Object> cbp;

    /**
     * True only for a non-null map with at least one entry, so buildEntity treats null and empty
     * maps alike and leaves the entity field unset.
     */
    public boolean hasTbp() {
        return tbp != null && !tbp.isEmpty();
    }

    public boolean hasCbp() {
        return cbp != null && !cbp.isEmpty();
    }

    public Map<String, Object> getTbp() {
        return tbp;
    }

    public void setTbp(Map<String, Object> tbp) {
        this.tbp = tbp;
    }

    public Map<String, Object> getCbp() {
        return cbp;
    }

    public void setCbp(Map<String, Object> cbp) {
        this.cbp = cbp;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }
}
