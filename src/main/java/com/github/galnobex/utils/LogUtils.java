/*
 * Writes debug, info, warn and error messages to the platform log under the tag Logger, only when
 * enabled is true, and appends the calling class, method and line to each message.
 */
package com.github.galnobex.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Read once when the class loads, so later config changes do not switch logging on or off.
     */
    public static final boolean enabled = PropertyUtils.isDebugOpen();

    public static void debug(String message) {
        if (enabled) {
                Log.d("Logger", buildLogMessage(false,message));
        }
    }

    public static void info(String message) {
        if (enabled) {
                Log.i("Logger", buildLogMessage(false,message));
        }
    }

    public static void error(String message, Throwable t) {
        if (enabled) {
                Log.e("Logger", buildLogMessage(false,message), t);
        }
    }

    public static void warn(String message) {
        if (enabled) {
                Log.w("Logger", buildLogMessage(false,message));
        }
    }

    protected static String buildLogMessage(boolean errorLog, String message) {
        // Index 2 skips this method and the public wrapper and lands on the wrapper's caller, so
        // calling this from any deeper path reports the wrong frame. Example output:
        // msg------com.a.Foo.bar(): [42].
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        StackTraceElement[] stackTracess = Thread.currentThread().getStackTrace();

        StringBuilder info = new StringBuilder();

            info.append(message);
            info.append("------");
            info.append(caller.getClassName()).append(".");
            info.append(caller.getMethodName()).append("(): [");
            info.append(caller.getLineNumber()).append("]");
            info.append("\n");


        if (errorLog) {
            // Only when errorLog is true is the whole current-thread stack appended, one frame per
            // line.
            for (StackTraceElement element : stackTracess) {
                info.append(element);
                info.append("\n");
            }
        }
        return info.toString();
    }

}
