/*
 * Keeps the current user in one static field shared by the whole process.
 */
package com.renribex.dmz.mobile.utils;

import com.renribex.dmz.mobile.bean.UserInfoPojo;

public class UserManager {
    /**
     * Starts as an empty record, so getUser is non-null until someone calls setUser(null).
     */
    private static UserInfoPojo user = new UserInfoPojo();

    public static UserInfoPojo getUser() {
        return user;
    }

    public static void setUser(UserInfoPojo user) {
        UserManager.user = user;
    }
}
