package com.calbeza.orchestrator;

public final class BuildConfig
{
  public static final int BET365_VERSION_CODE = 1;
  public static final String BET365_VERSION_NAME = "3.0.53";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "External";
  public static final String LIBRARY_PACKAGE_NAME = "com.calbeza.orchestrator";
}
