/*
 * Storage targets for a cache request, each with an integer flag from 0 to 3.
 */
package com.github.galnobex.cache

enum class CacheType (val flag: Int) {
    TYPE_DEFAULT(0),
    TYPE_SP(1),
    TYPE_FILE(2),
    TYPE_MEMORY(3)
}
