package com.prirofen.lib.basic_thp;

public final class BuildConfig {
}
