package com.app.timelesstoday;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.timelesstoday";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionBundle";
  public static final int VERSION_CODE = 76;
  public static final String VERSION_NAME = "1.9.12";
  public static final String FLAVOR_package = "bundle";
  public static final boolean STUB_PURCHASES = false;
  public static final String FLAVOR_store = "production";
}
