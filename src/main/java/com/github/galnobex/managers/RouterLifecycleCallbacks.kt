/*
 * Forwards activity create, resume and destroy events to the StackManger singleton and logs each
 * one with the activity's ROLLING_BACK_ID_KEY extra and class name. Paused, started, stopped and
 * save-state events are ignored. It only receives events once it is registered as the
 * application's activity lifecycle callbacks.
 */
package com.github.galnobex.managers

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.github.galnobex.utils.kt.d

class RouterLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity != null) {
            // The extra lookup is null-safe, so an activity started without that extra logs
            // index[null].
            d("on Activity Resumed index[${activity.intent?.extras?.get("ROLLING_BACK_ID_KEY")}] " + activity.localClassName)
            StackManger.getInstance().onResumed(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity != null) {
            d("on Activity Destroyed index[${activity.intent?.extras?.get("ROLLING_BACK_ID_KEY")}] " + activity.localClassName)
            StackManger.getInstance().onDestroyed(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity != null) {
            d("on Activity onCreated index[${activity.intent?.extras?.get("ROLLING_BACK_ID_KEY")}] " + activity.localClassName)
            // Android calls this before onActivityResumed for the same activity, so StackManger
            // sees onCreated before onResumed.
            StackManger.getInstance().onCreated(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
