/*
 * Receives foreground and background transitions from UBTPageLifecycleCallbacks.
 */
package com.github.galnobex.ubt.service;

public interface ActivityStatusCallback {
    void onBackground();

    void onForeground();
}
