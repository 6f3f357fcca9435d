package com.github.galnobex.core.aftersale;

public final class BuildConfig {
}
