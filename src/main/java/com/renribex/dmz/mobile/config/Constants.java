/*
 * IMAGE_DIR is a dmz folder under external storage, computed once when the class loads.
 */
package com.renribex.dmz.mobile.config;

import android.os.Environment;

public class Constants {
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/dmz/";
}
