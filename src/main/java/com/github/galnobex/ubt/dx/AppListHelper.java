/*
 * Builds a JSON array string that lists each installed package as its name and label, plus its
 * first install time when SDK_INT is 9 or higher, joined by hyphens.
 */
package com.github.galnobex.ubt.dx;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONArray;

import java.util.List;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public class AppListHelper {
    public AppListHelper() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    public static String getInstalledApps(Context context) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        JSONArray array = new JSONArray();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pi : packages) {
            // Example entry: package com.example.app with label Example gives
            // "com.example.app-Example-" followed by the install time in milliseconds.
            StringBuilder sb = new StringBuilder(pi.packageName);
            sb.append("-");
            sb.append(pi.applicationInfo.loadLabel(pm).toString());
            // firstInstallTime exists only from SDK 9, so on older devices each entry stops after
            // the label.
            if (Build.VERSION.SDK_INT >= 9) {
                sb.append("-");
                sb.append(pi.firstInstallTime);
            }
            array.put(sb.toString());
        }
        // An empty package list yields an empty string rather than "[]".
        String apps = "";
        if (array.length() > 0) {
            apps = array.toString();
        }
        return apps;
    }
}
