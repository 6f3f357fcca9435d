package com.github.galnobex.uc.protocol;

public final class BuildConfig {
}
