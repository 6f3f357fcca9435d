/*
 * Base for cache requests whose type defaults to TYPE_DEFAULT, the SharedPreferences path.
 */
package com.github.galnobex.cache

abstract class CacheKey<T> : ICacheKey<T> {

    override fun getCacheType(): CacheType {
        return CacheType.TYPE_DEFAULT
    }
}
