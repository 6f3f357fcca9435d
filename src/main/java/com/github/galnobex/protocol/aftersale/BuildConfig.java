package com.github.galnobex.protocol.aftersale;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
