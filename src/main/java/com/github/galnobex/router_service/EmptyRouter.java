package com.github.galnobex.router_service;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 空的占位路由
 */
@Route(path = "router_service/null")
public class EmptyRouter {
}
