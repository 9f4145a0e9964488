/*
 * Writes any object's String.valueOf form, null included, to the debug log under tag dmz.
 */
package com.renribex.dmz.mobile.utils;

import android.util.Log;

public class LogUtils {

    public static void log(Object msg) {
        Log.d("dmz", String.valueOf(msg));
    }
}
