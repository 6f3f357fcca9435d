package com.github.galnobex.basic;

public final class BuildConfig {
}
