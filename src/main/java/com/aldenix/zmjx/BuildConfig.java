package com.aldenix.zmjx;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.aldenix.zmjx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "publish";
  public static final int VERSION_CODE = 113;
  public static final String VERSION_NAME = "3.7.6";
  public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String XIAO_MI_APP_ID = "YOUR_XIAO_MI_APP_ID";
  public static final String XIAO_MI_APP_KEY = "YOUR_XIAO_MI_APP_KEY";
}
