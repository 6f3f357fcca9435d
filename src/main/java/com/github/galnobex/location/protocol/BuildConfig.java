package com.github.galnobex.location.protocol;

public final class BuildConfig {
}
