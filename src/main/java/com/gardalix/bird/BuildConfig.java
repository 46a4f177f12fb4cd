package com.gardalix.bird;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
