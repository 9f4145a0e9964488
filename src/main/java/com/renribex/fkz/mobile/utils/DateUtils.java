/*
 * Turns epoch milliseconds into "yyyy-MM-dd HH:mm" text in the default time zone, so 0 under UTC
 * gives "1970-01-01 00:00".
 */
package com.renribex.fkz.mobile.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
