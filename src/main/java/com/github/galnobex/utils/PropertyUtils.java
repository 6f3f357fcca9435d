/*
 * Reads app settings from the assets file config.properties, and lets values in the stored
 * PropertyConfigModel override some of them. loadConfig must run before the getters: it loads the
 * file once and then the preference model. getBaseUrl, getBuglyKey and getConfigValue prefer a
 * non-empty model value and fall back to the file; isProduct and isDebugOpen read only the file.
 */
package com.github.galnobex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Faeb3033a;

public class PropertyUtils {
    private static final Object lock;
    private static PropertyConfigModel configModel;
    /**
     * Set only after the file has loaded; if reading fails it stays false, so a later loadConfig
     * call tries again.
     */
    private static boolean loaded;
    private static Properties properties;

    static {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        properties = new Properties();
        loaded = false;
        lock = new Object();
    }

    public PropertyUtils() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
    }

    public static void loadConfig(Context context) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (loaded) {
            return;
        }
        synchronized (lock) {
            // Second test under the lock: two threads that both passed the first test cannot load
            // the file twice.
            if (loaded) {
                return;
            }
            try {
                InputStream is = context.getAssets().open("config.properties");
                properties.load(is);
                loaded = true;
                // The model is read only on this success path, so after a failed load configModel
                // stays null.
                configModel = PropertyConfigModel.loadFromPreferences();
                Log.d("PropertyUtils", "load config.properties successfully!propertyConfig is " + configModel);
            } catch (IOException e) {
                Log.e("PropertyUtils", "load config.properties error!", e);
            }
        }
    }

    public static String getBaseUrl() {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (properties != null) {
            // A stored non-empty apiUrl wins; otherwise api.customer.base.url from the file is
            // used, or "" if that key is missing too.
            if (configModel == null || TextUtils.isEmpty(configModel.getApiUrl())) {
                return properties.getProperty("api.customer.base.url", "");
            }
            return configModel.getApiUrl();
        }
        throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
    }

    public static boolean isProduct() {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only the exact lowercase text "true" counts; "TRUE" or a missing key gives false.
        return properties.getProperty("isProduct", "false").equals("true");
    }

    public static boolean isDebugOpen() {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (properties != null) {
            // A missing debug.open key counts as true, so debugging stays on unless the file sets
            // any other value.
            return properties.getProperty("debug.open", "true").equals("true");
        }
        throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
    }

    public static String getBuglyKey() {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (properties != null) {
            if (configModel == null || TextUtils.isEmpty(configModel.getBuglyKey())) {
                return properties.getProperty("bugly.appkey", "");
            }
            return configModel.getBuglyKey();
        }
        throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
    }

    public static String getConfigValue(String key) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (properties != null) {
            // An otherParams entry with an empty value does not override; the properties file
            // value is used instead, or "" if the key is absent there too.
            if (!(configModel == null || configModel.getOtherParams() == null)) {
                String str = configModel.getOtherParams().get(key);
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
            }
            return properties.getProperty(key, "");
        }
        throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
    }
}
