package com.caltemex.opentune;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.Arturo254.opentune";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "universal";

  public static final int VERSION_CODE = 133;

  public static final String VERSION_NAME = "3.0.6";

  public static final String LASTFM_API_KEY = "";

  public static final String LASTFM_SECRET = "";

  public static final String TOGETHER_BEARER_TOKEN = "";

  public static final String ARCHITECTURE = "universal";
}
