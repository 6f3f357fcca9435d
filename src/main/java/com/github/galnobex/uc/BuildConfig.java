package com.github.galnobex.uc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
