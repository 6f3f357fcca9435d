/*
 * Contract for a cache entry that pairs a string key with a typed value and a cache type.
 */
package com.github.galnobex.cache

interface ICacheKey<T> {

    fun getKey(): String

    fun getValue(): T

    fun getCacheType(): CacheType

}
