/*
 * Base for HTTP connections. Subclasses supply createService, and getApiService, service and
 * create all forward to it unchanged with the same base URL and interface class.
 */
package com.github.galnobex.net.retrofit;

/**
 * 描述: HTTP 请求功能基类
 */
public abstract class AApiConnection {

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    AApiConnection() {
        super();
    }

    public abstract <S> S createService(String baseUrl, Class<S> serviceCls);

    public <S> S getApiService(String baseUrl, Class<S> serviceCls) {
        return createService(baseUrl, serviceCls);
    }

    public <S> S service(String baseUrl, Class<S> serviceCls) {
        return createService(baseUrl, serviceCls);
    }

    public <S> S create(String baseUrl, Class<S> serviceCls) {
        return createService(baseUrl, serviceCls);
    }

}
