// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis.stat.ZhugeSDK), which no registry serves: it keeps the init settings and sends nothing.
package com.zhuge.analysis.stat;

import android.content.Context;

import org.json.JSONObject;

public class ZhugeSDK {
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();
    private ZhugeParam param;
    private boolean debug;
    private boolean log;
    private boolean exceptionTrack;

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void openDebug() {
        debug = true;
    }

    public void openLog() {
        log = true;
    }

    public void openExceptionTrack() {
        exceptionTrack = true;
    }

    public void initWithParam(Context context, ZhugeParam param) {
        this.param = param;
    }

    public void identify(Context context, String userId, JSONObject properties) {
    }

    public void track(Context context, String eventName, JSONObject properties) {
    }
}
