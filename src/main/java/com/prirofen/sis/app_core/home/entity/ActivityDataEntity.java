/*
 * Data holder for one marketing activity: its id, its name and the text of its pic field.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * A marketing activity.
 */
public class ActivityDataEntity extends BaseEntity {
    private String activityId;
    private String activityName;
    /**
     * Kept as received; nothing here loads it or checks its form.
     */
    private String pic;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
