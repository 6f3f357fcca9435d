package com.github.galnobex.appcompatservice;

public final class BuildConfig {
}
