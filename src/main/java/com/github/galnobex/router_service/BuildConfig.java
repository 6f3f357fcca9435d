package com.github.galnobex.router_service;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
