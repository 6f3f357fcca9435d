package com.prirofen.lib.res;

public final class BuildConfig {
}
