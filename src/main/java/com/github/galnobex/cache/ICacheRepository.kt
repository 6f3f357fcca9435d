/*
 * Contract for a string-keyed store with typed lookup by class, storing, membership checks and
 * removal.
 */
package com.github.galnobex.cache

interface ICacheRepository {

    fun <T> get(key: String, clazz: Class<T>): T?

    fun <T : Any> put(key: String, value: T)

    fun contains(key: String): Boolean

    fun remove(key: String): Boolean
}
