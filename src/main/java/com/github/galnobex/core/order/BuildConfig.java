package com.github.galnobex.core.order;

public final class BuildConfig {
}
