package de.valvidex.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "de.valvidex.sdk";
  public static final String VERSION_NAME = "9.7.4";
}
