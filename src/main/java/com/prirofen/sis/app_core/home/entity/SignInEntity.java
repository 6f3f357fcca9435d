/*
 * Describes one sign-in entry: a createTime string, a flag, a howManySign count, the day number
 * and whether the entry is today. The two booleans use is-prefixed getters, so bean-style readers
 * see them as the properties flag and today. All values start at false, 0 or null until set.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

public class SignInEntity extends BaseEntity {
    private String createTime;
    private boolean flag;
    private int howManySign;
    private int number;//第几天
    private boolean today;//今天

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getHowManySign() {
        return howManySign;
    }

    public void setHowManySign(int howManySign) {
        this.howManySign = howManySign;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
