package com.welrerio.spm;

import android.view.View;

import com.github.galnobex.router_service.IRouterService;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.ubtservice.ISPMUBTProtocol;
import com.github.galnobex.ubtservice.spm.SPMTrackUtilsKt;

import java.util.Map;

/**
 * Java entry points for view tracking: tag a view with its spm, or send one click or expose point
 * for it with custom values through the "UBT-BASE" service.
 */
public class SpmUtils {

    public static void setSpm(View view, String spm) {
        if (view != null) {
            // A null view is ignored.
            SPMTrackUtilsKt.setViewSpm(view, spm);
        }
    }

    public static void trackClick(View view, Map<String, Object> params, String spm) {
        ISPMUBTProtocol protocol = getProtocol();
        if (view != null && protocol != null) {
            // This differs from trackEvent only by the final true passed to trackEventWithFlag.
            // Both drop the point when the view or the service is missing.
            protocol.trackEventWithFlag(view.getContext(), spm, null, params, null, true);
        }
    }

    public static void trackEvent(View view, Map<String, Object> params, String spm) {
        ISPMUBTProtocol protocol = getProtocol();
        if (view != null && protocol != null) {
            protocol.trackEvent(view.getContext(), spm, null, params, null);
        }
    }

    static ISPMUBTProtocol getProtocol() {
        IRouterService service = RouterManager.getInstance().getService("UBT-BASE");
        // Returns null when nothing is registered under "UBT-BASE" or the registered service is
        // another type, so every caller checks for null.
        return service instanceof ISPMUBTProtocol ? (ISPMUBTProtocol) service : null;
    }
}
