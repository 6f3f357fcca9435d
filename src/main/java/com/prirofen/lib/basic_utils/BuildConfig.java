package com.prirofen.lib.basic_utils;

public final class BuildConfig {
}
