package com.calteren.torino;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
