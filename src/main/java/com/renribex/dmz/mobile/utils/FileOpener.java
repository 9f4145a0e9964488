/*
 * Asks the system to show the file at path as an image via an ACTION_VIEW intent with a file Uri.
 * If no app handles it, startActivity throws.
 */
package com.renribex.dmz.mobile.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileOpener {

    public static void open(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        activity.startActivity(intent);
    }
}
