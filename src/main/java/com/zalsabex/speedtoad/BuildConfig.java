package com.zalsabex.speedtoad;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
