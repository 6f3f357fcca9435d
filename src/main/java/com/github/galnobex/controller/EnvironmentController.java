/*
 * Process-wide singleton that answers environment queries such as app version, channel, device id,
 * token, region and host by passing each one to an IEnvironmentProvider registered through init2.
 * getInstance creates the controller lazily. init2 must run before any getter, because each
 * delegating getter calls checkProvider first and throws a NullPointerException while no provider
 * is stored. getContext and getAppName reach the provider through getApplication, so they follow
 * the same rule.
 */
package com.github.galnobex.controller;

import android.app.Application;
import android.content.Context;

import com.github.galnobex.router_service.RouterManager;

/**
 * <p>环境变量控制器</p>
 * <p>1.用户角度 {@link IEnvironmentProvider}  = 动态的 </p>
 **/
public class EnvironmentController {

    /**
     * Stays null until init2 stores a provider, and is never replaced once set.
     */
    private IEnvironmentProvider provider;

    private static EnvironmentController instance;

    private EnvironmentController() {
    }

    /**
     * The null check runs once outside the lock for the fast path and again inside it, so two
     * racing first callers still create only one controller.
     */
    public static EnvironmentController getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null) {
                    instance = new EnvironmentController();
                }
            }
        }
        return instance;
    }

    /**
     * 第一次请求
     */
    public void init2(IEnvironmentProvider provider) {
        storeProvider(provider);
    }

    /**
     * Stores the provider only while none is set, so once one is held, later init2 calls are
     * ignored; passing null leaves the field empty for a later call to fill.
     */
    private void storeProvider(IEnvironmentProvider provider) {
        synchronized (EnvironmentController.class) {
            if (this.provider == null) {
                this.provider = provider;
            }
        }
    }

    public Application getApplication() {
        checkProvider();
        return provider.getApplication();
    }

    /**
     * The Application serves as the Context, so this fails the same way as the other getters when
     * called before init2.
     */
    public Context getContext() {
        return getApplication();
    }

    public String getAppName() {
        // The label is resolved through the PackageManager from the application info, so it can
        // come from a localized string resource rather than a fixed string.
        Application application = getApplication();
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }

    public String getAppVersion() {
        checkProvider();
        return provider.getAppVersion();
    }

    public String getAppChannel() {
        checkProvider();
        return provider.getAppChannel();
    }

    public int getVersionCode() {
        checkProvider();
        return provider.getVersionCode();
    }

    public String getDeviceId() {
        checkProvider();
        return provider.getDeviceId();
    }

    public String getToken() {
        checkProvider();
        return provider.getToken();
    }

    public String getUserId() {
        checkProvider();
        return provider.getUserId();
    }

    public String getPlatform() {
        checkProvider();
        return provider.getPlatform();
    }

    public String getRegion() {
        checkProvider();
        return provider.getRegion();
    }

    public String getSecret() {
        checkProvider();
        return provider.getSecret();
    }

    public String getLanguage() {
        checkProvider();
        return provider.getLanguage();
    }

    public String getHost() {
        checkProvider();
        return provider.getHost();
    }

    public String getSignature() {
        checkProvider();
        return provider.getSignature();
    }

    public String getBuildType() {
        checkProvider();
        return provider.getBuildType();
    }

    /**
     * Throws here rather than returning null, so a missing init2 shows up at the first getter
     * instead of as a later null dereference in callers.
     */
    private void checkProvider() {
        if (provider == null) {
            throw new NullPointerException("provider is Null by EnvironmentController.class ,do you forget to use trace_plugin or request EnvironmentController#init() in Application");
        }
    }

}
