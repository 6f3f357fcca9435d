package com.github.galnobex.ubt.model;

/**
 * Client id issued by the tracking server (/ubt/api/client) and kept in the local backup.
 */
public class UBTClientIdModel {
    /**
     * This stays null until it is set from the server answer or the backup.
     */
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
