/*
 * Wraps a single Toast built in makeText; show only displays that toast. Each makeText call builds
 * a new Toast.
 */
package com.prirofen.lib.ui.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toast made on the application context, so a toast outliving its screen leaks nothing.
 */
public final class ToastCompat {
    private final Toast toast;

    private ToastCompat(Toast toast) {
        this.toast = toast;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(Toast.makeText(context.getApplicationContext(), text, duration));
    }

    public static ToastCompat makeText(Context context, @StringRes int resId, int duration) {
        // The text is resolved from the caller's resources, then handed to the overload that takes
        // text.
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public void show() {
        toast.show();
    }
}
