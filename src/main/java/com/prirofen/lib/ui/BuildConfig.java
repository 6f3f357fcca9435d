package com.prirofen.lib.ui;

public final class BuildConfig {
}
