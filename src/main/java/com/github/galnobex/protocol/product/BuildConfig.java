package com.github.galnobex.protocol.product;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
