package com.github.galnobex.pay;

public final class BuildConfig {
}
