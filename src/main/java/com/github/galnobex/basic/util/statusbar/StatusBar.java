/*
 * Entry point and shared helpers for status-bar coloring. setStatusBarColor sends API 23 and above
 * to MStatusBar and API 19 to 22 to KitKatStatusBar, and does nothing below that. The helpers
 * track their own changes with view tags: the added colored view carries "statusBarView" and a
 * content view whose margin was raised carries "marginAdded", which keeps add and remove calls
 * balanced across repeated color changes.
 */
package com.github.galnobex.basic.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBar {

    public static void setStatusBarColor(Activity activity, int color){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MStatusBar.setStatusBarColor(activity,color);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            KitKatStatusBar.setStatusBarColor(activity,color);
        }
    }

    static void setContentPaddingTop(Activity activity,int pt){
        ViewGroup rootView = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
        // Replaces all padding of the content frame, setting left, right and bottom to zero.
        rootView.setPadding(0,pt,0,0);
    }

    static boolean removeStatusBarView(Activity activity){
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // Finds the first view tagged by addStatusBarView; the boolean tells removeTopMargin
        // whether a margin should be undone.
        View statusBarView = rootView.findViewWithTag("statusBarView");
        if(statusBarView != null){
            rootView.removeView(statusBarView);
            return true;
        }
        return false;
    }

    static View addStatusBarView(Activity activity, int color, int height){
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height);
        // Top gravity works because the decor view is a FrameLayout-type container, which reads
        // these params.
        lp.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(color);
        statusBarView.setTag("statusBarView");
        rootView.addView(statusBarView);
        return statusBarView;
    }

    static void addTopMargin(View view,int topMargin){
        if(view == null){
            return;
        }
        if (!"marginAdded".equals(view.getTag())) {
            // Assumes the view's parent is a FrameLayout, since its params are cast to
            // FrameLayout.LayoutParams.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin += topMargin;
            view.setLayoutParams(lp);
            view.setTag("marginAdded");
        }
    }

    public static int getStatusBarHeight(Context context){
        int id = context.getResources().getIdentifier("status_bar_height","dimen","android");
        // Returns 0 when the platform dimension resource cannot be found.
        return id > 0 ? context.getResources().getDimensionPixelOffset(id) : 0;
    }

    static void removeTopMargin(Activity activity,View rootChild){
        if(removeStatusBarView(activity)){
            int topMargin = getStatusBarHeight(activity);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootChild.getLayoutParams();
            // Subtracts the status-bar height but never goes below zero; a margin of 60 with a
            // height of 72 becomes 0.
            lp.topMargin = Math.max(lp.topMargin - topMargin,0);
            rootChild.setLayoutParams(lp);
            // Clearing the tag lets a later addTopMargin add the margin again.
            rootChild.setTag(null);
        }
    }

    static boolean isTranslucentFlagSet(Window window){
        // Checks the whole translucent-status bit against the window's current flags.
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }
}
