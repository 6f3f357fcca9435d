/*
 * Top-level wrappers around android.util.Log, each gated by isLoggable. isLoggable ignores both
 * tag and level and follows a single debug switch, so every level logs or none does. The overloads
 * that take no tag log under "Logger".
 */
package com.github.galnobex.utils.kt

import android.util.Log
import com.github.galnobex.utils.PropertyUtils

private const val DEFAULT_TAG = "Logger"

/** Logging follows the config switch `debug.open`. */
fun isLoggable(tag: String, level: Int): Boolean = PropertyUtils.isDebugOpen()

fun shouldLog(tag: String, level: Int): Boolean = isLoggable(tag, level)

fun v(tag: String, msg: String) {
    if (isLoggable(tag, Log.VERBOSE)) Log.v(tag, msg)
}

fun d(tag: String, msg: String) {
    if (isLoggable(tag, Log.DEBUG)) Log.d(tag, msg)
}

/**
 * Inline and taking a lambda, so the message is built only when logging is on.
 */
inline fun d(tag: String, msg: () -> String) {
    if (isLoggable(tag, Log.DEBUG)) Log.d(tag, msg())
}

fun i(tag: String, msg: String) {
    if (isLoggable(tag, Log.INFO)) Log.i(tag, msg)
}

fun w(tag: String, msg: String) {
    if (isLoggable(tag, Log.WARN)) Log.w(tag, msg)
}

fun e(tag: String, msg: String) {
    if (isLoggable(tag, Log.ERROR)) Log.e(tag, msg)
}

/**
 * Log.e receives the throwable and appends its stack trace to the message.
 */
fun e(msg: String, t: Throwable?) {
    if (isLoggable(DEFAULT_TAG, Log.ERROR)) Log.e(DEFAULT_TAG, msg, t)
}

fun v(msg: String) = v(DEFAULT_TAG, msg)

fun d(msg: String) = d(DEFAULT_TAG, msg)

fun i(msg: String) = i(DEFAULT_TAG, msg)

fun w(msg: String) = w(DEFAULT_TAG, msg)

fun e(msg: String) = e(DEFAULT_TAG, msg)

fun debug(msg: String) = d(msg)

fun info(msg: String) = i(msg)

/** The receiver is the tag: `loggerTAG.d("...")`. */
@JvmName("dWithTag")
fun String.d(msg: String) = d(this, msg)
