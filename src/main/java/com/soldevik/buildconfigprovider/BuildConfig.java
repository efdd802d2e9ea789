package com.soldevik.buildconfigprovider;

/**
 * This module's build constants, as the Android build would generate them for a debug build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
