package com.renribex.dmz.mobile.utils;

public class AppConfig {
    private static boolean loggedIn;
    private static String openId;

    public static String getBaseUrl() {
        String url = System.getProperty("base.url", "http://127.0.0.1:8090/");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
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
