/*
 * Builds Retrofit services over one lazily created OkHttp client. Timeouts, converter, call
 * adapter and base URL come from the given config, or from a new DefaultNetConfig when none is
 * set. The first createService builds the client, with a per-host cookie store, the config's
 * interceptor and cache, and logging outside production. Later calls reuse that client. Each call
 * points the shared Retrofit builder at the requested or default base URL and creates the service.
 */
package com.github.galnobex.net.retrofit

import com.github.galnobex.net.config.INetConfig
import com.github.galnobex.net.config.impl.DefaultNetConfig
import com.github.galnobex.utils.PropertyUtils
import com.google.gson.GsonBuilder
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class ApiConnectionImpl(netConfig: INetConfig?) : AApiConnection() {
    private var netConfig: INetConfig? = netConfig

    /**
     * Built during construction, so the call adapter and converter come from the constructor's
     * config; setNetConfig later does not change them.
     */
    private val retrofitBuilder: Retrofit.Builder =
        Retrofit.Builder().addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterAdapter)

    private var httpClient: OkHttpClient? = null

    private val callAdapterFactory: CallAdapter.Factory
        get() = config.callAdapterFactory ?: RxJava2CallAdapterFactory.create()

    private val converterAdapter: Converter.Factory
        get() {
            // Used only when the config gives no converter; a new Gson is made on each read.
            val gsonBuilder = GsonBuilder()
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss")

            return config.converterFactory ?: GsonConverterFactory.create(gsonBuilder.create())
        }

    private val readTimeout: Long
        get() = if (config.readTimeout <= 0) {
            120L
        } else {
            config.readTimeout.toLong()
        }

    private val connectTimeout: Long
        get() = if (config.connectTimeout <= 0) {
            60L
        } else {
            config.connectTimeout.toLong()
        }

    private val isLogBody: Boolean
        get() = config.isLogBody

    fun setNetConfig(config: INetConfig?) {
        netConfig = config
    }

    private val config: INetConfig
        get() = netConfig ?: DefaultNetConfig()

    private fun checkHttpClient() {
        // The client is built only once, so settings changed after the first createService do not
        // reach it.
        if (null != httpClient) {
            return
        }

        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .cookieJar(object : CookieJar {
                // Keyed by host alone; each response replaces that host's whole list, and unknown
                // hosts get an empty list.
                private val cookieStore = HashMap<String, List<Cookie>>()
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    cookieStore[url.host()] = cookies
                }

                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    return cookieStore[url.host()] ?: ArrayList()
                }
            })

        // Reads netConfig, not config, so the interceptor and cache are added only when a config
        // was set explicitly.
        netConfig?.let { config ->

            builder.addInterceptor(config.interceptor)

            config.cache?.let { cache ->

                builder.cache(cache)
            }
        }


        // Logs bodies when isLogBody is set, otherwise only basic request and response lines.
        if (!PropertyUtils.isProduct()) {

            val interceptor = HttpLoggingInterceptor()
                .setLevel(if (isLogBody) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC)

            builder.addInterceptor(interceptor)
        }

        httpClient = builder.build()
    }

    override fun <S> createService(baseUrl: String, serviceCls: Class<S>): S {

        checkHttpClient()

        // An empty baseUrl means the config's own base URL is used.
        val builder = if (baseUrl.isEmpty()) {
            retrofitBuilder.baseUrl(config.baseUrl)
        } else {
            retrofitBuilder.baseUrl(baseUrl)
        }

        // Non-null here because checkHttpClient has just run.
        val retrofit = builder.client(httpClient!!)
            .build()

        return retrofit.create(serviceCls)
    }
}
