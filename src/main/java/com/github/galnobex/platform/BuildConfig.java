package com.github.galnobex.platform;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
