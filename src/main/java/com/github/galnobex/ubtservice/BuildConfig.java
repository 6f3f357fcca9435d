package com.github.galnobex.ubtservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
