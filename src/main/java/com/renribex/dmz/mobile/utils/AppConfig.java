/*
 * Process-wide settings held in static fields, so the login flag and openId last only while the
 * process lives. The base URL is read from the system property base.url on every call, falling
 * back to a local address.
 */
package com.renribex.dmz.mobile.utils;

public class AppConfig {
    private static boolean loggedIn;
    private static String openId;

    public static String getBaseUrl() {
        return System.getProperty("base.url", "http://127.0.0.1:8090");
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        AppConfig.loggedIn = loggedIn;
    }

    public static String getOpenId() {
        return openId;
    }

    public static void setOpenId(String openId) {
        AppConfig.openId = openId;
    }
}
