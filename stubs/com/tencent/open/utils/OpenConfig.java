// Stand-in for the Tencent QQ open SDK internal com.tencent.open.utils.OpenConfig, which is not served here.
// Keeps the per-app SDK settings in SharedPreferences; a missing key reads as 0.
package com.tencent.open.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class OpenConfig {
    private final SharedPreferences preferences;

    private OpenConfig(Context context, String appId) {
        preferences = context.getSharedPreferences("openSdk_config_" + (appId == null ? "" : appId), Context.MODE_PRIVATE);
    }

    public static OpenConfig getInstance(Context context, String appId) {
        return new OpenConfig(context, appId);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }
}
