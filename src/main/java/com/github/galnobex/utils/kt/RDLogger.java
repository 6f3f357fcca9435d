package com.github.galnobex.utils.kt;

/**
 * Gives a class its log tag (its simple name unless overridden), used with the functions of Logger.kt.
 */
public interface RDLogger {
    default String getLoggerTAG() {
        // The name of the runtime class, so each subclass gets its own tag.
        return getClass().getSimpleName();
    }
}
