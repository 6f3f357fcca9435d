package com.github.galnobex.basicpic;

public final class BuildConfig {
}
