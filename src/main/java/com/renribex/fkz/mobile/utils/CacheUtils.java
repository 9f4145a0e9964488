/*
 * Walks the cache directory recursively, either only summing file sizes or deleting files as it
 * goes, and formats the total in binary units.
 */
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
        double size = walk(context.getCacheDir(), false);
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example,
        // 1,572,864 bytes becomes 1.5 with unit MB.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Rounds to two decimals and appends the unit with no space, giving 1.5MB in that example.
        return Math.round(size * 100) / 100.0 + UNITS[unit];
    }

    public void clearCache(Context context) {
        walk(context.getCacheDir(), true);
    }

    /** The size of what the folder holds, deleted on the way when asked. */
    private static long walk(File folder, boolean delete) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? walk(file, delete) : file.length();
                if (delete) {
                    // Children go before their folder because File.delete fails on a non-empty
                    // directory. The cache folder itself is never deleted.
                    file.delete();
                }
            }
        }
        return size;
    }
}
