/*
 * Static readers of app and device facts, each taking a Context. Most of them turn missing data
 * into an empty string, "none" or zero instead of null, so the values can be passed to the page as
 * they are.
 */
package com.prirofen.fun.webui.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 设备与应用信息，供 event.info.device 回传给页面。
 */
public class WEBUIAPPUtil {

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // Returns an empty string when the package manager gives no label.
        return label == null ? "" : label.toString();
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; callers get an empty string instead.
        return id == null ? "" : id;
    }

    public static String getProvider(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The name of the registered network operator. It is empty when there is no telephony
        // service or no name.
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only an active network that is also connected counts.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any other transport that is connected, such as ethernet, is reported as "unknown".
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "cellular" : "unknown";
    }

    public static int getScreenWidth(Context context) {
        // Reads the display metrics of the app's resources, which can exclude the system bars.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 底部虚拟键高度（像素）：屏幕真实高度减去可用高度。
     */
    public static int getVirtualBar(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return 0;
        }
        DisplayMetrics real = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(usable);
        // Example: a real height of 2340 and a usable height of 2210 give 130. The result is
        // clamped at zero in case the usable height ever exceeds the real one.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
