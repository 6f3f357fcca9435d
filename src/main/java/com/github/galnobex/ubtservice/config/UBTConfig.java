package com.github.galnobex.ubtservice.config;

/**
 * Tracking settings: upload interval and longest wait for a short batch (ms), rows per query,
 * smallest batch and retries per batch, and the tracking server. A value of 0 or less means
 * "use the default".
 */
public class UBTConfig {
    /**
     * The field names are neutral, so the constructor is the key. primaryLong is the upload
     * interval, secondaryLong the longest wait, primaryInt the query limit, secondaryInt the
     * smallest batch, and tertiaryInt the retry count.
     */
    private final long primaryLong;
    private final long secondaryLong;
    private final int primaryInt;
    private final int secondaryInt;
    private final int tertiaryInt;
    private final String baseUrl;

    public UBTConfig(long uploadInterval, long maxWaitTime, int queryLimit, int minBatchSize,
                     int maxRetryCount, String baseUrl) {
        this.primaryLong = uploadInterval;
        this.secondaryLong = maxWaitTime;
        this.primaryInt = queryLimit;
        this.secondaryInt = minBatchSize;
        this.tertiaryInt = maxRetryCount;
        // A null baseUrl becomes "", so getBaseUrl never returns null.
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    public long getPrimaryLong() {
        return primaryLong;
    }

    public long getSecondaryLong() {
        return secondaryLong;
    }

    public int getPrimaryInt() {
        return primaryInt;
    }

    public int getSecondaryInt() {
        return secondaryInt;
    }

    public int getTertiaryInt() {
        return tertiaryInt;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
