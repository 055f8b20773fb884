package com.fenlavan.google.rome2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
