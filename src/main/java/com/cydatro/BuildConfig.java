/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.cydatro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cydatro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 392;
  public static final String VERSION_NAME = "3.3.5";
}
