/*
 * Holds the current user object in a static field, starting from a new default instance, and
 * resolves colour resources against the AppConfig context.
 */
package com.renribex.fkz.mobile.utils;

import android.support.v4.content.ContextCompat;

import com.renribex.fkz.mobile.bean.LogoutEvent;

public class UserManager {

    private static LogoutEvent user = new LogoutEvent();

    public static LogoutEvent getUser() {
        return user;
    }

    public static void setUser(LogoutEvent u) {
        user = u;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppConfig.context, colorRes);
    }
}
