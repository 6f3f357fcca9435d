package com.github.galnobex.router_service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * @desc IService版本限定注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface EServiceVersion {
}
