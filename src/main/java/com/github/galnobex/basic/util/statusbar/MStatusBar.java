/*
 * Colors the status bar on Marshmallow and above: clears translucent status, asks for dark
 * (light-bar) icons, sets the window's status-bar color, then removes any colored view and top
 * margin added by the KitKat path from the first content child and requests insets be applied
 * again.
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

@TargetApi(Build.VERSION_CODES.M)
public class MStatusBar {

    public static void setStatusBarColor(Activity activity,int color){
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(color);
        ViewGroup rootView = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
        View rootChild = rootView.getChildAt(0);
        // A content view with no children skips the margin cleanup.
        if(rootChild != null){
            StatusBar.removeTopMargin(activity,rootChild);
            rootChild.setFitsSystemWindows(false);
            // Re-dispatches window insets after fitsSystemWindows and the margin changed.
            ViewCompat.requestApplyInsets(rootChild);
        }
    }
}
