/*
 * Holds the invite activity's gold amount, invitation total and activity name behind getter and
 * setter pairs.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * Invite activity award config.
 */
public class InviteActivityInfoEntity extends BaseEntity {
    /**
     * Both counts are primitive ints that read 0 until set. No code here relates giveGold to
     * invitationsTotal or bounds either one.
     */
    private int giveGold;
    private int invitationsTotal;
    private String activityName;

    public int getGiveGold() {
        return giveGold;
    }

    public void setGiveGold(int giveGold) {
        this.giveGold = giveGold;
    }

    public int getInvitationsTotal() {
        return invitationsTotal;
    }

    public void setInvitationsTotal(int invitationsTotal) {
        this.invitationsTotal = invitationsTotal;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

}
