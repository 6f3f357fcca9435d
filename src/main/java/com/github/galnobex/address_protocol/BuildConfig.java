package com.github.galnobex.address_protocol;

public final class BuildConfig {
}
