/*
 * Reads two reporting settings from OpenConfig and treats a stored value of 0 as unset, replacing
 * it with a default.
 */
package com.tencent.open.report;

import com.tencent.open.utils.Global;
import com.tencent.open.utils.OpenConfig;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public class ReportConfig {
    /**
     * str picks the config set. A stored 0 gives 100 and a stored 5 gives 5.
     */
    public static int getBusinessReportFrequency(String str) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        int frequency = OpenConfig.getInstance(Global.getContext(), str).getInt("Common_BusinessReportFrequency");
        return frequency == 0 ? 100 : frequency;
    }

    /**
     * Reads the config set passed as null. A stored 0 gives 2 retries, and any other value is
     * returned unchanged.
     */
    public static int getHttpRetryCount() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        int retryCount = OpenConfig.getInstance(Global.getContext(), null).getInt("Common_HttpRetryCount");
        return retryCount == 0 ? 2 : retryCount;
    }
}
