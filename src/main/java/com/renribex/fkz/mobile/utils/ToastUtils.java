/*
 * Shows a short toast through the context that AppConfig.init stored.
 */
package com.renribex.fkz.mobile.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(AppConfig.context, msg, Toast.LENGTH_SHORT).show();
    }
}
