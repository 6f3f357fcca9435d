/*
 * Counts started activities to tell an ActivityStatusCallback when the app moves between
 * foreground and background. Each onActivityStarted adds one and each onActivityStopped subtracts
 * one. Going from zero to above zero reports foreground, and reaching zero reports background. The
 * class names of created activities are also kept in a list and removed on destroy.
 */
package com.github.galnobex.ubt.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.github.galnobex.utils.kt.LoggerKt;

import java.util.ArrayList;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

/**
 * @des  记录已创建的Activity，并根据启动计数通知前后台切换
 */
public class UBTPageLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds class names, not instances, so two live activities of one class add two equal entries,
     * and each destroy removes one of them.
     */
    private ArrayList<String> activityNames;
    private ActivityStatusCallback callback;
    /**
     * Number of activities started but not yet stopped; only the start and stop callbacks change
     * it.
     */
    private int startCount;

    /**
     * callback may be null; transitions are then still counted but not reported.
     */
    public UBTPageLifecycleCallbacks(ActivityStatusCallback callback) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        activityNames = new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        activityNames.add(activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        activityNames.remove(activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        onStartCountChanged(true, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        onStartCountChanged(false, activity);
    }

    private void onStartCountChanged(boolean isStart, Activity activity) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LoggerKt.i("[onStartCountChanged] activity = " + activity.getClass().getSimpleName() + ", startCount = " + startCount + ", isStart = " + isStart + ", isFinishing = " + activity.isFinishing());
        // The new count is computed before the checks so that both the old and new values decide
        // the transition; e.g. A starts 0→1 (foreground), B starts 1→2, A stops 2→1, B stops 1→0
        // (background).
        int startCountTemp = startCount + (isStart ? 1 : -1);
        if ((startCount == 0) && startCountTemp > 0) {
            dispatchVisibility(false);
        } else if (startCountTemp == 0) {
            dispatchVisibility(true);
        }
        startCount = startCountTemp;
    }

    /**
     * true maps to onBackground and false to onForeground; with a null callback nothing is
     * reported.
     */
    private void dispatchVisibility(boolean isVisibility) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        if (isVisibility) {
            if (callback != null) {
                callback.onBackground();
            }
        } else {
            if (callback != null) {
                callback.onForeground();
            }
        }
    }
}
