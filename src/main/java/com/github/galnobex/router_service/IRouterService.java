/*
 * Base type for router services; onAttach is an optional hook whose default does nothing.
 */
package com.github.galnobex.router_service;

import android.content.Context;

import pnf.this_.object.does.not.Exist;

/**
 * @des 代理服务
 */
public interface IRouterService {

    /**
     * onAttach回调，可以在此进行初始化
     */
    public default void onAttach(Context context) {
        Exist.started();
    }
}
