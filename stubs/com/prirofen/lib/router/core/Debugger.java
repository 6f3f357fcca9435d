// Stand-in for WMRouter's Debugger (com.sankuai.waimai.router.core.Debugger, here renamed to lib.router), not served: only handleException, which logs.
package com.prirofen.lib.router.core;

import android.util.Log;

public class Debugger {
    private static final String TAG = "WMRouter";

    public static void handleException(Throwable e) {
        Log.e(TAG, "", e);
    }
}
