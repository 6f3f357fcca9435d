/*
 * Holds configuration values rebuilt by loadFromPreferences from a JSON string stored in
 * preferences under "sp_property_config". The JSON supplies apiUrl, buglyKey and an optional
 * nested otherParams object, which is flattened into a string map. The getters and setters only
 * read and write fields, and toString prints all five fields for logging.
 */
package com.github.galnobex.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Faeb3033a;

public class PropertyConfigModel {
    private String apiUrl;
    private String buglyKey;
    private String rongKey;
    private String shareUrl;
    /**
     * Stays null unless the stored JSON has a non-empty otherParams entry.
     */
    private Map<String, String> otherParams;

    public PropertyConfigModel() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
    }

    public String getApiUrl() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        this.apiUrl = apiUrl;
    }

    public String getBuglyKey() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.buglyKey;
    }

    public void setBuglyKey(String buglyKey) {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        this.buglyKey = buglyKey;
    }

    public Map<String, String> getOtherParams() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.otherParams;
    }

    public void setOtherParams(Map<String, String> otherParams) {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        this.otherParams = otherParams;
    }

    /**
     * Returns null when nothing is stored, the stored text is empty, or parsing throws; a missing
     * apiUrl or buglyKey becomes "" through optString, not null.
     */
    public static PropertyConfigModel loadFromPreferences() {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            String getString = SPUtils.getInstance().getString2("sp_property_config");
            if (!TextUtils.isEmpty(getString)) {
                Map<String, String> otherParams;
                JSONObject rootObject = new JSONObject(getString);
                PropertyConfigModel cm = new PropertyConfigModel();
                cm.setApiUrl(rootObject.optString("apiUrl"));
                cm.setBuglyKey(rootObject.optString("buglyKey"));
                // optString turns a nested object into its JSON text, which is parsed again below;
                // for example, {"otherParams":{"k":1}} yields the map {k="1"}, because each value
                // is read back as a string.
                String otherParamsText = rootObject.optString("otherParams");
                if (!TextUtils.isEmpty(otherParamsText)) {
                    JSONObject otherParamsObject = new JSONObject(otherParamsText);
                    Iterator<String> otherKeys = otherParamsObject.keys();
                    otherParams = new HashMap<>();
                    while (otherKeys.hasNext()) {
                        String key = otherKeys.next();
                        otherParams.put(key, otherParamsObject.optString(key));
                    }
                    cm.setOtherParams(otherParams);
                }
                return cm;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return "PropertyConfigModel{apiUrl='" + this.apiUrl + '\'' + ", shareUrl='" + this.shareUrl + '\'' + ", rongKey='" + this.rongKey + '\'' + ", buglyKey='" + this.buglyKey + '\'' + ", otherParams=" + this.otherParams + '}';
    }
}
