/*
 * Logs errors that the Beacon service reports, writing the error code and message through the
 * logger returned by PushLogger.access$4000().
 */
package com.alibaba.sdk.android.push.beacon;

import com.alibaba.sdk.android.beacon.Beacon;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

final class BeaconErrorListener implements Beacon.OnServiceErrListener {
    /**
     * The PushLogger this listener was created for, set once in the constructor.
     */
    final PushLogger this_;

    BeaconErrorListener(PushLogger pushLogger) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.this_ = pushLogger;
    }

    @Override // com.alibaba.sdk.android.beacon.Beacon.OnServiceErrListener
    public final void onErr(Beacon.Error error) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Both fields are concatenated as they are, so a null errMsg shows up as the text "null".
        PushLogger.access$4000().e("beacon error. errorCode:" + error.errCode + ", errorMsg:" + error.errMsg);
    }
}
