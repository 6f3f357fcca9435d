/*
 * Three cache level values, each with an integer flag from 0 to 2.
 */
package com.github.galnobex.cache

enum class CacheLevel(val flag: Int) {
    FAST(0),
    NORMAL(1),
    DEEP(2)
}
