package com.Valdaria.CosaNostra;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
