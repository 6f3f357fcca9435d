/*
 * Produces a stable per-install device id and a carrier name. getDeviceId returns a cached UUID
 * string, filling it on first use from SharedPreferences or, when none is stored, from the Android
 * ID or the telephony device id. It then stores the result, so later launches read the same value.
 */
package com.github.galnobex.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    private static String cachedDeviceId;

    public static String getDeviceId(Context context) {
        // An empty cache triggers initialization; any exception there, such as a malformed stored
        // id rejected by UUID.fromString, yields an empty string and leaves the cache unset, so
        // the next call retries.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            try {
                initDeviceId(context);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return cachedDeviceId;
    }

    private static void initDeviceId(Context context){
        if (cachedDeviceId != null){
            return ;
        }
        // The second null check under the class lock keeps two racing first calls from computing
        // the id twice.
        synchronized (DeviceUtils.class){
            if (cachedDeviceId != null){
                return ;
            }
            final SharedPreferences sp = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
            String id = sp.getString("device_id", null);
            UUID uuid = null;
            if (id != null) {
                uuid = UUID.fromString(id);
            } else {
                final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                try {
                    // An Android ID equal to this constant is not used. A null ANDROID_ID reaches
                    // getBytes and throws, and the catch turns that into a random UUID.
                    if (!"9774d56d682e549c".equals(androidId)) {
                        uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                    } else {
                        final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                        // nameUUIDFromBytes is deterministic, so the same source id always gives
                        // the same UUID; only the random branch differs between runs.
                        uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uuid = UUID.randomUUID();
                }
                // apply writes in the background, while the in-memory preferences see the value at
                // once.
                sp.edit().putString("device_id", uuid.toString()).apply();
            }
            cachedDeviceId = uuid.toString();
        }
    }

    public static String getCarrierName(Application application) {
        String carrierName = "";
        TelephonyManager manager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = null;
        try {
            // A missing permission raises SecurityException, leaving operator null and the name
            // empty.
            operator = manager.getSubscriberId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (operator != null) {
            // Matching is by subscriber id prefix; any other prefix, or no id, returns the empty
            // string.
            if (operator.startsWith("46000") || operator.startsWith("46002")) {
                // 中国移动
                carrierName = "中国移动";
            } else if (operator.startsWith("46001")) {
                // 中国联通
                carrierName = "中国联通";
            } else if (operator.startsWith("46003")) {
                // 中国电信
                carrierName = "中国电信";
            }
        }
        return carrierName;
    }

    public interface OnMakeCallListener {

    }

    public static class SimpleOnMakeCallListener implements OnMakeCallListener {

    }
}
