package com.github.galnobex.managers;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in start order (fed by RouterLifecycleCallbacks), the one last
 * resumed at the end.
 */
public class StackManger {
    /**
     * This is an eager singleton, and every mutating method locks on it.
     */
    private static final StackManger instance = new StackManger();
    private final List<Activity> activities = new ArrayList<>();
    private boolean registered;

    private StackManger() {
    }

    public static StackManger getInstance() {
        return instance;
    }

    /**
     * Starts tracking; registering twice has no effect.
     */
    public synchronized void register(Application application) {
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(new RouterLifecycleCallbacks());
        }
    }

    public synchronized void onCreated(Activity activity) {
        // Removing before adding moves an activity already in the list to the end instead of
        // storing it twice.
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void onResumed(Activity activity) {
        // A resume also moves the activity to the end, so the last element is the one last
        // resumed.
        onCreated(activity);
    }

    public synchronized void onDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
