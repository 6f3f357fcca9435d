package com.github.galnobex.utils;

public final class BuildConfig {
}
