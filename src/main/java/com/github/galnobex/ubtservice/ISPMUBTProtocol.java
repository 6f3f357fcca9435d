/*
 * Extends the tracking service contract with configuration, event tracking, and binding of page
 * views, custom views and events to builders that implement ISPMPVBuilder. Implementations must
 * provide every method except init. The default init throws NullPointerException naming the
 * implementing class, just as the parent's does.
 */
package com.github.galnobex.ubtservice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.galnobex.ubtservice.config.ThirdPlatformUBTConfig;
import com.github.galnobex.ubtservice.config.UBTConfig;
import com.github.galnobex.ubtservice.enums.EEventAC;
import com.github.galnobex.ubtservice.spm.definition.ISPMPVBuilder;
import com.github.galnobex.ubtservice.spm.definition.SPMViewBean;

import java.util.Map;

public interface ISPMUBTProtocol extends IUBTService {

    /**
     * Repeats the parent's default, so an implementation that does not override init fails at call
     * time, not at compile time.
     */
    default void init(Context context) {
        throw new NullPointerException(String.format("%s not support the method %s", getClass().getName(),
                "init(Context context)"));
    }

    /**
     * config may be null, and any number of third-platform configs, including none, can be passed.
     */
    void configure(Context context, @Nullable UBTConfig config, String configKey, ThirdPlatformUBTConfig... thirdPlatformUBTConfigs);

    void trackEvent(Context context,String eventId, String eventType, Map<String, Object> data, Map<String, Object> extra);

    <T extends ISPMPVBuilder> void bindPageView(T t, @NonNull String activityName, boolean isResume);


    <T extends ISPMPVBuilder> void bindCustomView(String viewTypeName,T t, SPMViewBean viewBean);


    void trackEventWithFlag(Context context,String eventId, String eventContentKey, Map<String, Object> cancel, Map<String, Object> extra,boolean isUpScreen);

    <T extends ISPMPVBuilder> void bindEvent(T spmPVBuilder,@EEventAC String eventType, boolean isUpScreen);

}
