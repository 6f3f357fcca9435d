/*
 * Stores values in SharedPreferences through SPUtils and keeps a JSON list of every key written,
 * under a separate entry. get, contains and remove only act on keys found in that list. The
 * in-memory list is reloaded from that entry whenever it is empty, and each successful write or
 * remove persists it again. put wraps its pair in a CacheKey and goes through saveRequest.
 */
package com.github.galnobex.cache

import android.text.TextUtils
import com.github.galnobex.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class CacheDataRepository : ICacheRepository {

    // SharedPreferences entry holding the JSON list of all cached keys
    private val spKeysKey = "CACHE_KEYS_DICTIONARY"

    /**
     * An empty list means either that nothing is cached or that keys have not been loaded yet, so
     * readers call loadKeys when it is empty.
     */
    private var cachedKeys: MutableList<String> = ArrayList()

    /**
     * Replaces the list wholesale with the decoded JSON. An absent or empty entry leaves the
     * current list as it is.
     */
    fun loadKeys() {
        val spKeys = SPUtils.getInstance().getString2(spKeysKey)
        if (!spKeys.isNullOrEmpty()) {
            cachedKeys = Gson().fromJson<MutableList<String>>(spKeys, object : TypeToken<MutableList<String>>() {

            }.type)
        }
    }

    /**
     * Wraps the pair in a CacheKey, so the put always takes the TYPE_DEFAULT path.
     */
    override fun <T : Any> put(key: String, value: T) {
        val saveRequest = object : CacheKey<T>() {

            override fun getKey(): String {
                return key;
            }

            override fun getValue(): T {
                return value;
            }
        }
        saveRequest(saveRequest)
    }

    @Inject
    constructor()

    fun <R : ICacheKey<T>, T> saveRequest(request: R) = saveRequest(request, true)

    fun <R : ICacheKey<T>, T> saveRequest(request: R, loadIfEmpty: Boolean) {
        if (cachedKeys.isEmpty() && loadIfEmpty) loadKeys()
        val type = request.getCacheType()
        // TYPE_DEFAULT and TYPE_SP fall through to the SharedPreferences write, while TYPE_FILE
        // and TYPE_MEMORY return without storing anything.
        when (type) {
            CacheType.TYPE_DEFAULT -> {
            }
            CacheType.TYPE_SP -> {
            }
            CacheType.TYPE_FILE -> return
            CacheType.TYPE_MEMORY -> return
        }
        if (putValue(request.getKey(), request.getValue())) {
            // An empty key is still written to preferences but never enters the key list, so get
            // and contains will not find it afterwards.
            if (TextUtils.isEmpty(request.getKey())) return
            if (!cachedKeys.contains(request.getKey())) {
                cachedKeys.add(request.getKey())
            }
            persistKeys();
        }
    }

    override fun <T> get(key: String, t: Class<T>): T? {
        if (cachedKeys.isEmpty()) loadKeys()
        return if (containsKey(key)) {
            return getValue(key, t)
        } else null
    }

    override fun remove(key: String): Boolean {
        return if (containsKey(key)) {
            SPUtils.getInstance().remove2(key)
            cachedKeys.remove(key)
            persistKeys()
            true
        } else false
    }


    private fun containsKey(s: String): Boolean {
        if (cachedKeys.isEmpty()) loadKeys()
        return cachedKeys.contains(s)
    }

    override fun contains(key: String): Boolean = containsKey(key)


    private fun persistKeys() {
        // An empty list clears the stored entry instead of writing it.
        if (cachedKeys.isEmpty()) {
            SPUtils.getInstance().remove2(spKeysKey)
            return
        }
        SPUtils.getInstance().putString2(spKeysKey, Gson().toJson(cachedKeys))
    }

    private fun <T> putValue(s: String, o: T): Boolean {
        // The storage call is chosen by runtime type. For example, put("n", 3) goes through
        // putInt2, while a list or other object is stored as its Gson JSON string.
        if (o is Boolean) {
            SPUtils.getInstance().putBoolean2(s, o)
        } else if (o is Int) {
            SPUtils.getInstance().putInt2(s, o)
        } else if (o is Long) {
            SPUtils.getInstance().putLong2(s, o)
        } else if (o is String) {
            SPUtils.getInstance().putString2(s, o)
        } else {
            val s1 = Gson().toJson(o)
            SPUtils.getInstance().putString2(s, s1)
        }
        return true
    }

    private fun <T> getValue(s: String, c: Class<T>): T? {
        // Checks run in the order String, Int, Long, Boolean. Any other class reads the stored
        // string and decodes it with Gson, which matches how putValue wrote it.
        if (c.isAssignableFrom(String::class.java)) {
            val s1 = SPUtils.getInstance().getString2(s)
            return s1 as T
        } else if (c.isAssignableFrom(Int::class.java)) {
            return SPUtils.getInstance().getInt2(s) as T
        } else if (c.isAssignableFrom(Long::class.java)) {
            return SPUtils.getInstance().getLong2(s) as T
        } else if (c.isAssignableFrom(Boolean::class.java)) {
            return SPUtils.getInstance().getBoolean2(s) as T
        } else {
            val s1 = SPUtils.getInstance().getString2(s)
            return Gson().fromJson(s1, c)
        }
    }
}
