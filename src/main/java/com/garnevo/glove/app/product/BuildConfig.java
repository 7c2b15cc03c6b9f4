package com.garnevo.glove.app.product;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.garnevo.glove.app.product";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "garnevo";
  public static final int VERSION_CODE = 1064;
  public static final String VERSION_NAME = "1.3.0";
  public static final String BRAND = "garnevo";
  public static final String DISTRIBUTION_CHANNEL = "yingyongbao";
  public static final boolean IS_DEBUG = false;
}
