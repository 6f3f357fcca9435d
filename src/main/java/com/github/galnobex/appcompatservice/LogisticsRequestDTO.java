package com.github.galnobex.appcompatservice;

/**
 * What the logistics page needs: the logistics (waybill) number.
 */
public class LogisticsRequestDTO {
    /**
     * Null until set; no check is made for an empty value.
     */
    private String logisticsNo;

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }
}
