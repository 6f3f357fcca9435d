package com.github.galnobex.core.order.di

import javax.inject.Scope

/**
 * 订单中心作用域
 *
 */
@Scope
@Retention
annotation class OrderCenterScope
