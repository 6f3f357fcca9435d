/*
 * Supplies fixed network settings: zero connect and read timeouts, an empty base URL, debug mode
 * on and a DefaultHeadInterceptor. It provides no call adapter or converter factory and keeps the
 * interface's default cache.
 */
package com.github.galnobex.net.config.impl

import com.github.galnobex.net.config.INetConfig

import okhttp3.Cache
import okhttp3.Interceptor

import retrofit2.CallAdapter
import retrofit2.Converter

class DefaultNetConfig : INetConfig {
    override fun getConnectTimeout(): Int
            = 0

    override fun getReadTimeout(): Int
            = 0

    override fun getCache(): Cache?
            = super.getCache()

    override fun getBaseUrl(): String
            = ""

    override fun getInterceptor(): Interceptor
            = DefaultHeadInterceptor()

    override fun isDebugMode(): Boolean = true

    override fun getCallAdapterFactory(): CallAdapter.Factory? = null

    override fun getConverterFactory(): Converter.Factory? = null
}
