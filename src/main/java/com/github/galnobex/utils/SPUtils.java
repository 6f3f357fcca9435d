/*
 * Wraps one SharedPreferences file named utils_shared behind a singleton with typed get, put and
 * remove calls. init must run first, normally through UtilsManager.init; until then, any read or
 * write that passes the key check throws IllegalArgumentException. Null or empty keys are filtered
 * before the preferences are touched.
 */
package com.github.galnobex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SPUtils {

    private static SharedPreferences preferences;
    private static SPUtils instance = new SPUtils();

    /**
     * A later call replaces the stored preferences with the file from the new context.
     */
    public static void init(Context context){
        preferences = context.getSharedPreferences("utils_shared",Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPreferences(){
        if (preferences == null){
            //这里初始化没调用
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        return preferences;
    }

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return instance;
    }

    public void putString2(final String key, final String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // apply updates memory at once and writes to disk in the background, so the value can be
        // read right after this call.
        getPreferences().edit().putString(key, value).apply();
    }

    public void putBoolean2(final String key, final boolean b) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getPreferences().edit().putBoolean(key, b).apply();
    }

    public void putInt2(final String key, final int i) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getPreferences().edit().putInt(key, i).apply();
    }

    public void putLong2(final String key, final long l) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getPreferences().edit().putLong(key, l).apply();
    }

    public String getString2(final String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(final String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            // An empty key returns the empty string, not defaultValue; a missing key with a real
            // name returns defaultValue.
            return "";
        }
        return getPreferences().getString(key, defaultValue);
    }

    public boolean getBoolean2(final String key) {
        return getBooleanOrDefault(key, false);
    }

    public boolean getBooleanOrDefault(final String key, boolean beanDef) {
        if (TextUtils.isEmpty(key)) {
            // Unlike the string getter, an empty key yields the caller's default here.
            return beanDef;
        }
        return getPreferences().getBoolean(key, beanDef);
    }

    public int getInt2(final String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        // A missing key reads as 0, the same as an empty key, so a stored 0 and an absent value
        // look alike.
        return getPreferences().getInt(key, 0);
    }

    public long getLong2(final String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        return getPreferences().getLong(key, 0);
    }

    public void remove2(final String key) {
        // Empty keys are ignored without throwing.
        if (!TextUtils.isEmpty(key)) {
            getPreferences().edit().remove(key).apply();
        }
    }

}
