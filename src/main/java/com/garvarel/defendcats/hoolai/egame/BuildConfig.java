package com.garvarel.defendcats.hoolai.egame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
