/*
 * Runs an RxJava Action and catches any Exception it throws, logging its message (or an empty
 * string when there is none) under the UBT_Error tag and printing the stack trace.
 */
package com.github.galnobex.ubt.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.functions.Action;

public class ExceptionTrackUtil {
    public static void runSafely(@Nullable Class<?> filterClass, Action action){
        try {
            action.run();
        }catch (Exception e){
            Log.e("UBT_Error",TextUtils.isEmpty(e.getMessage())?"":e.getMessage());
            e.printStackTrace();
        }
    }
}
