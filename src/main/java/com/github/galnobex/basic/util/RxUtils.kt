/*
 * Builds Android Intents from an action and key-value pairs; buildActionIntent does the work, and
 * the four functions below it delegate to it unchanged.
 */
package com.github.galnobex.basic.util

import android.content.Intent

inline fun Intent.buildActionIntent(action: String, vararg extras: Pair<String, Any?>): Intent {
  // apply mutates and returns the receiver itself, so callers get back the same Intent they passed
  // in.
  return apply {
    this.action = action
    extras.forEach {
      // The value's runtime type picks the putExtra overload, so a null value or any type outside
      // these eight is silently skipped.
      when (it.second) {
        is String -> putExtra(it.first, it.second as String)
        is Int -> putExtra(it.first, it.second as Int)
        is Boolean -> putExtra(it.first, it.second as Boolean)
        is Long -> putExtra(it.first, it.second as Long)
        is Float -> putExtra(it.first, it.second as Float)
        is Double -> putExtra(it.first, it.second as Double)
        is Short -> putExtra(it.first, it.second as Short)
        is Byte -> putExtra(it.first, it.second as Byte)
      }
    }
  }
}

/**
 * An event intent: [action] and the extras, as [buildActionIntent].
 */
fun Intent.withEvent(action: String, vararg extras: Pair<String, Any?>): Intent = buildActionIntent(action, *extras)

fun Intent.withAction(action: String, vararg extras: Pair<String, Any?>): Intent = buildActionIntent(action, *extras)

fun Intent.withParams(action: String, vararg extras: Pair<String, Any?>): Intent = buildActionIntent(action, *extras)

fun buildIntent(intent: Intent, action: String, vararg extras: Pair<String, Any?>): Intent = intent.buildActionIntent(action, *extras)
