/*
 * Colors the status bar and adjusts content margins on KitKat-level devices. setStatusBarColor
 * first tries to turn on dark status-bar icons through vendor window flags found by reflection,
 * MIUI first and then Meizu. The result picks the color passed on: the given color on success,
 * otherwise grey for white or a partly transparent version of any other color. setTranslucent then
 * swaps in a colored view of status-bar height on the decor view, sets the translucent-status
 * flag, and pushes the content down by that height, plus action-bar padding when an action bar
 * view is found.
 */
package com.github.galnobex.basic.util.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.github.galnobex.basic.R;

import java.lang.reflect.Field;

@TargetApi(Build.VERSION_CODES.KITKAT)
class KitKatStatusBar {

    static void setTranslucent(Activity activity,int statusBarColor){
        Window window = activity.getWindow();
        ViewGroup rootView = (ViewGroup) window.findViewById(android.R.id.content);
        View rootChild = rootView.getChildAt(0);
        int statusBarHeight = StatusBar.getStatusBarHeight(activity);
        // Removing the earlier colored view and its margin first keeps repeated calls from
        // stacking views or margins.
        StatusBar.removeTopMargin(activity,rootChild);//移除原来的状态栏占位
        StatusBar.addStatusBarView(activity,statusBarColor,statusBarHeight);//添加新的状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The margin is added only if the translucent flag actually took effect, because otherwise
        // content already sits below the status bar.
        if(StatusBar.isTranslucentFlagSet(window)){
            StatusBar.addTopMargin(rootChild,statusBarHeight);
        }
        rootChild.setFitsSystemWindows(false);

        // Looks up an action_bar id in the app's own package; when such a view exists, the content
        // is padded by the theme's actionBarSize converted to pixels.
        if (activity.findViewById(activity.getResources().
                getIdentifier("action_bar", "id", activity.getPackageName())) != null) {
            TypedValue tv = new TypedValue();
            if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                StatusBar.setContentPaddingTop(activity,TypedValue.complexToDimensionPixelSize(tv.data,activity.getResources().getDisplayMetrics()));
            }
        }
    }

    static void setStatusBarColor(Activity activity, int argb){
        // Short-circuit order means Meizu flags are only tried when the MIUI call fails.
        if(!setMiuiDarkIcons(activity,true) && !setMeizuDarkIcons(activity,true)) {
            // White without dark icons would hide white icons, so it becomes light grey, handed to
            // LollipopStatusBar on API 21 and above.
            if (argb == Color.WHITE) {
                argb = Color.rgb(191, 191, 192);
                if (Build.VERSION.SDK_INT >= 21) {
                    LollipopStatusBar.setStatusBarColor(activity, argb);
                } else {
                    setTranslucent(activity, argb);
                }
            } else {
                // Other colors keep their RGB but get alpha 155 out of 255.
                setTranslucent(activity,Color.argb(155,Color.red(argb),Color.green(argb),Color.blue(argb)));
            }
        }else{
            setTranslucent(activity,argb);
        }
    }


    static boolean setMiuiDarkIcons(Activity activity,boolean darkIcons){
        try{
            // Class.forName throws when the MIUI class is absent, so the window is left untouched
            // on other devices; failures after this point leave the flag changes already applied.
            Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Class<?> layoutParams = activity.getWindow().getClass();
            int darkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz);
            // setExtraFlags takes a value and a mask, so only the dark-mode bit is set or cleared.
            layoutParams.getMethod("setExtraFlags",int.class,int.class).invoke(activity.getWindow(),darkIcons ? darkModeFlag:0,darkModeFlag);
            return true;
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    static boolean setMeizuDarkIcons(Activity activity,boolean darkIcons){
        try{
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag bit is a static field, read with a null receiver, while meizuFlags belongs
            // to this window's LayoutParams instance. For example, value 0b0100 with bit 0b0001
            // becomes 0b0101 when setting dark icons.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if(darkIcons){
                value |= bit;
            }else{
                value &= ~bit;
            }
            meizuFlags.setInt(lp,value);
            // Writing the attributes back is what applies the changed flags to the window.
            activity.getWindow().setAttributes(lp);
            return true;
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
