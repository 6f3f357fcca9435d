package com.github.galnobex.address;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
