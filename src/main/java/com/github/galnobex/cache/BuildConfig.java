package com.github.galnobex.cache;

public final class BuildConfig {
}
