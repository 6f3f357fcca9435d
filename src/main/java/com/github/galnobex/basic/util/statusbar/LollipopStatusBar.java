/*
 * Sets a solid status bar colour on API 21 and later and makes the activity's first content view
 * stop fitting system windows, then asks for insets again so its layout is redone against them.
 */
package com.github.galnobex.basic.util.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopStatusBar {

    /**
     * Solid status bar colour drawn by the window (no light-icon flag before M).
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status is cleared and system-bar backgrounds are enabled, since the window
        // only paints the setStatusBarColor colour with that flag set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        ViewGroup rootView = (ViewGroup) window.findViewById(android.R.id.content);
        View rootChild = rootView.getChildAt(0);
        // Skipped when the activity has no content view set yet.
        if (rootChild != null) {
            StatusBar.removeTopMargin(activity, rootChild);
            rootChild.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(rootChild);
        }
    }
}
