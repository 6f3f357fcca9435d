package com.pelmelix.sg;

public final class BuildConfig {
}
