// Stand-in for the Tencent QQ open SDK internal com.tencent.open.utils.Global, which is not served here.
package com.tencent.open.utils;

import android.content.Context;

// No QQ SDK instance is created in this app, so the SDK has no application context.
public class Global {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
