package com.pridetra.strike3;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pridetra.ly.strike3.dorrevik";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dorrevik";
  public static final int VERSION_CODE = 6909;
  public static final String VERSION_NAME = "1.3.24";
}
