/*
 * Runs an action directly when PropertyUtils.isProduct() is true. Otherwise it times the action
 * and logs its wall-clock duration in milliseconds as a warning.
 */
package com.github.galnobex.ubtservice.tools;

import com.github.galnobex.utils.PropertyUtils;
import com.github.galnobex.utils.kt.LoggerKt;

import io.reactivex.functions.Action;

/**
 * 用于测试方法执行的时间
 */
public class MethodMeasureUtils {

    /**
     * An exception thrown by the action propagates to the caller, and then no timing line is
     * logged.
     */
    public static void runMeasured(String source, Action action) throws Exception {
        if (PropertyUtils.isProduct()) {
            action.run();
        } else {
            long start = System.currentTimeMillis();
            action.run();
            long duration = System.currentTimeMillis() - start;
            LoggerKt.w("Method Measure: source:[" + source + "]time[" + duration + "],start in [" + start + "]");
        }
    }


}
