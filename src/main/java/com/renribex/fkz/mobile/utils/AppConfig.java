/*
 * Process-wide static state: the context read by the other utils, the login flag, user type, step
 * and refresh flag, and the backend address. Nothing here is persisted, so every value resets when
 * the process restarts.
 */
package com.renribex.fkz.mobile.utils;

import android.content.Context;
import android.provider.Settings;

public class AppConfig {

    static Context context;
    private static boolean loggedIn;
    public static int userType;
    public static int step;
    public static boolean needRefresh;

    /** Keeps the application context for the utils that need one; hosts call it on start. */
    public static void init(Context c) {
        // Stores the application context rather than the one passed in, so an activity handed to
        // init is never retained.
        context = c.getApplicationContext();
    }

    /** The backend's address, without the trailing "/" since every path starts with one. */
    public static String getBaseUrl() {
        // A JVM system property named base.url overrides the built-in default.
        return System.getProperty("base.url", "http://127.0.0.1:8090");
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean login) {
        loggedIn = login;
    }

    public static void setUserType(int type) {
        userType = type;
    }

    public static void setStep(int s) {
        step = s;
    }

    public static void setNeedRefresh(boolean refresh) {
        needRefresh = refresh;
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
