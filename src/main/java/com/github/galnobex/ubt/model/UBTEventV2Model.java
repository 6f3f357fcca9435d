/*
 * Bean that carries one tracking event to UBTService over the EventBus; UBTService.buildEntity
 * copies pvid, tabId, ac, sourceUrl and the spmModel fields into a UBTEntity, and does not read
 * isInTime or behavior.
 */
package com.github.galnobex.ubt.model;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * UBT 事件模型
 */
public class UBTEventV2Model extends BaseEntity {

    private String pvid;
    private String ac;
    private String sourceUrl;
    private boolean isInTime;
    private String tabId;
    /**
     * May be null; buildEntity then skips every spm field, and otherwise skips each one that is
     * empty.
     */
    private UBTSPMEventModel spmModel;
    private String behavior;

    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String actionCode) {
        this.ac = actionCode;
    }

    public UBTSPMEventModel getSpmModel() {
        return spmModel;
    }

    public void setSpmModel(UBTSPMEventModel spmModel) {
        this.spmModel = spmModel;
    }


    public boolean isInTime() {
        return isInTime;
    }

    /**
     * Boolean property in bean form: isInTime reads it, setInTime writes it.
     */
    public void setInTime(boolean inTime) {
        isInTime = inTime;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

}
