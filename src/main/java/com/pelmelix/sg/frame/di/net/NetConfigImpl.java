/*
 * Supplies network settings through INetConfig. The base URL and debug flag come from
 * PropertyUtils, the request interceptor is a SignHeaderInterceptor, retry on connection failure
 * is on, and both the connect and read timeouts are 10. The call adapter factory, converter
 * factory and cache are returned as null.
 */
package com.pelmelix.sg.frame.di.net;

import android.support.annotation.NonNull;

import com.github.galnobex.net.config.INetConfig;
import com.github.galnobex.utils.PropertyUtils;

import okhttp3.Cache;
import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public class NetConfigImpl implements INetConfig {
    @NonNull
    @Override
    public String getBaseUrl() {
        return PropertyUtils.getBaseUrl();
    }

    @NonNull
    @Override
    public Interceptor getInterceptor() {
        // A new SignHeaderInterceptor is created on every call.
        return new SignHeaderInterceptor();
    }

    @Override
    public CallAdapter.Factory getCallAdapterFactory() {
        return null;
    }

    @Override
    public Converter.Factory getConverterFactory() {
        return null;
    }

    @Override
    public boolean isDebugMode() {
        return PropertyUtils.isDebugOpen();
    }

    public boolean isRetryOnConnectionFailure() {
        return true;
    }

    @Override
    public int getConnectTimeout() {
        return 10;
    }

    @Override
    public int getReadTimeout() {
        return 10;
    }

    @Override
    public Cache getCache() {
        return null;
    }
}
