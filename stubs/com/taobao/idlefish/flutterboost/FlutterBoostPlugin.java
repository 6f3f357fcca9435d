// Stand-in for flutter_boost's plugin (com.taobao.idlefish.flutterboost.FlutterBoostPlugin); Flutter and flutter_boost are
// not served here. It keeps the platform the app hands it at start and passes a Flutter page's request to open a page
// (a URL such as ddc_native://afterSaleDetail?id=...) to that platform, over the app's main activity.
package com.taobao.idlefish.flutterboost;

import com.taobao.idlefish.flutterboost.interfaces.IPlatform;

public class FlutterBoostPlugin {
    private static IPlatform platform;

    private FlutterBoostPlugin() {
    }

    public static void init(IPlatform platform) {
        FlutterBoostPlugin.platform = platform;
    }

    /** A Flutter page opens the page of this URL; true when the platform opened one for Flutter to handle. */
    public static boolean openPage(String url, int requestCode) {
        if (platform == null) {
            throw new IllegalStateException("FlutterBoostPlugin.init was not called");
        }
        return platform.startActivity(platform.getMainActivity(), url, requestCode);
    }
}
