/*
 * An immutable record: each field is set once in the constructor and returned as given, with no
 * null checks. extras is kept by reference, so later changes to the passed map show through
 * getExtras.
 */
package com.github.galnobex.ubtservice.config;

import java.util.Map;

/**
 * Settings of one third-party tracking platform: 1 = Zhuge, 2 = DX device fingerprint.
 */
public class ThirdPlatformUBTConfig {
    private final int platform;
    private final String appId;
    private final String channel;
    private final Map<String, Object> extras;

    public ThirdPlatformUBTConfig(int platform, String appId, String channel, Map<String, Object> extras) {
        this.platform = platform;
        this.appId = appId;
        this.channel = channel;
        this.extras = extras;
    }

    public int getPlatform() {
        return platform;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
