package com.valreto.filmbaz;

public final class BuildConfig {
    public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.filmbaz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Merged";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "V1.701 M-M";
}
