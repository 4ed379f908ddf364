package com.talmefen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
