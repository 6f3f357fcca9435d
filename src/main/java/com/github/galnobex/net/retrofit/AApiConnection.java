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

}
