package com.lorvevan.tsdd.demo;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.changxin.im";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 371;
    public static final String VERSION_NAME = "3.7.1";
}
