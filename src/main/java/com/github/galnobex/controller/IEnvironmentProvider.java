/*
 * Supplies the running Application plus one getter for each app, device and user fact, such as
 * version, version code, channel, device and user id, region, language and host.
 */
package com.github.galnobex.controller;

import android.app.Application;

/**
 * Supplies the app and device facts EnvironmentController hands out.
 */
public interface IEnvironmentProvider {
    Application getApplication();

    String getAppVersion();

    String getAppChannel();

    int getVersionCode();

    String getDeviceId();

    String getToken();

    String getUserId();

    String getPlatform();

    String getRegion();

    String getSecret();

    String getLanguage();

    String getHost();

    String getSignature();

    String getBuildType();
}
