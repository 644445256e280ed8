package com.branetor.selfhelp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.branetor.selfhelp";
  public static final String BUILD_TYPE = "release";
  public static final String CRM_URL = "http://crm.example";
  public static final String CRM_URL_SWITCH = "http://crm-switch.example:7000";
  public static final int VERSION_CODE = 587;
  public static final String VERSION_NAME = "1.2.8";
}
