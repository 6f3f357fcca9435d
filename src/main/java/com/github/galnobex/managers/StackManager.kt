/*
 * Exposes the StackManger singleton as a top-level property, fetched again on every read.
 */
package com.github.galnobex.managers

val StackManagerProxy: StackManger
    get() = StackManger.getInstance()
