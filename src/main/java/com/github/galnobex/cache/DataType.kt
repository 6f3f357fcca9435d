/*
 * Kinds of cached data, each tagged with an integer flag from 0 to 4.
 */
package com.github.galnobex.cache

enum class DataType(val flag: Int) {
    STRING(0), INT(1), BOOLEAN(2), LONG(3), OTHER(4)
}
