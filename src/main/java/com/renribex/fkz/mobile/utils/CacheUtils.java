package com.renribex.fkz.mobile.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache folder.
 */
public class CacheUtils {

    private static final CacheUtils INSTANCE = new CacheUtils();
    private static final String[] UNITS = {"Byte", "KB", "MB", "GB", "TB"};

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir());
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return Math.round(size * 100) / 100.0 + UNITS[unit];
    }

    public void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
