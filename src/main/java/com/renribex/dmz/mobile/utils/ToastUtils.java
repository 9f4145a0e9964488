package com.renribex.dmz.mobile.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast using the application context, found by reflection through
 * ActivityThread.currentApplication. Any failure in that lookup or in showing the toast falls back
 * to logging the message.
 */
public class ToastUtils {

    public static void show(String msg) {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogUtils.log(msg);
        }
    }
}
