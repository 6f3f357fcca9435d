package com.github.galnobex.protocol.order;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
