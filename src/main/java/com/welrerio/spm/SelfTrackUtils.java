package com.welrerio.spm;

import com.github.galnobex.ubtservice.ISPMUBTProtocol;
import com.github.galnobex.ubtservice.spm.definition.ISPMPVBuilder;
import com.github.galnobex.ubtservice.spm.definition.SPMViewBean;

/**
 * Sends a point a screen raises itself (e.g. a dialog's page view), with the page params of its
 * builder.
 */
public class SelfTrackUtils {

    public static void track(String event, ISPMPVBuilder builder, SPMViewBean viewBean) {
        ISPMUBTProtocol protocol = SpmUtils.getProtocol();
        // If no "UBT-BASE" service of this type is registered, the point is dropped without
        // notice.
        if (protocol != null) {
            protocol.bindCustomView(event, builder, viewBean);
        }
    }
}
