package com.github.galnobex.address.di

import javax.inject.Scope

/**
 * @description：地址管理器作用域
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddressManagerScope
