/*
 * Three cache degree values, each with an integer flag from 0 to 2.
 */
package com.github.galnobex.cache

enum class CacheDegree (val flag: Int) {
    FREQUENTLY(0),
    NORMAL(1),
    MINIMUM(2)
}
