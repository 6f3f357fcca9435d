package com.pelmelix.sg.frame.di.sub;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.github.galnobex.controller.IEnvironmentProvider;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.uc.protocol.IUserCenterProtocol;

/**
 * The app's environment facts. Each getter returns what its callers read it as (UBTController,
 * UBTService, UserCenterController, AboutUsActivity), which is not always what its name says:
 * appChannel is the version name, deviceId the download channel, token the user agent, platform
 * the IMEI, host the ANDROID_ID, region the brand, secret the model, language the OS version,
 * signature the network type, buildType the MAC address.
 */
public class EnvironmentProviderImpl implements IEnvironmentProvider {
    /** The channel this build is distributed through. */
    private static final String DOWNLOAD_CHANNEL = "official";

    private final Context context;

    public EnvironmentProviderImpl(Context context) {
        // The application context is kept so that no Activity is held; getApplication relies on
        // this for its cast.
        this.context = context.getApplicationContext();
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo leaves versionName null and versionCode 0 when the lookup
            // fails.
            return new PackageInfo();
        }
    }

    @Override
    public Application getApplication() {
        return (Application) context;
    }

    @Override
    public String getAppVersion() {
        return packageInfo().versionName;
    }

    @Override
    public String getAppChannel() {
        return getAppVersion();
    }

    @Override
    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    @Override
    public String getDeviceId() {
        return DOWNLOAD_CHANNEL;
    }

    @Override
    public String getToken() {
        // The JVM's default HTTP user agent, or "" if the property is unset.
        return System.getProperty("http.agent", "");
    }

    @Override
    public String getUserId() {
        try {
            // Any RuntimeException during the lookup or the call yields "", so callers get no
            // exception.
            return RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol.class).getUserId();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Apps may no longer read the IMEI (Android 10+), so callers fall back to ANDROID_ID. */
    @Override
    public String getPlatform() {
        return "";
    }

    @Override
    public String getRegion() {
        return Build.BRAND;
    }

    @Override
    public String getSecret() {
        return Build.MODEL;
    }

    @Override
    public String getLanguage() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getHost() {
        // ANDROID_ID is per device, and from Android 8 also per signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getSignature() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both read as offline, returning "".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Every other connected type, Ethernet included, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** The MAC address is hidden from apps since Android 6. */
    @Override
    public String getBuildType() {
        return "";
    }
}
