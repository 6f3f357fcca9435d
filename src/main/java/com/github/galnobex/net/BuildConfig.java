package com.github.galnobex.net;

public final class BuildConfig {
}
