package com.github.galnobex.net.config.impl

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that rebuilds each request with its own method and body and passes it down the chain
 * otherwise unchanged.
 */
class DefaultHeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
            .method(originalRequest.method(), originalRequest.body())

        val request = requestBuilder.build()
        return chain.proceed(request)
    }

}
