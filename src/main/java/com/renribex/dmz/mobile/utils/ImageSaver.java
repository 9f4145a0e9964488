/*
 * Returns false without writing when the drawable is not a BitmapDrawable, and false when opening
 * or writing the file fails. An existing file with the same name is overwritten.
 */
package com.renribex.dmz.mobile.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.renribex.dmz.mobile.config.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves an image view's picture as Constants.IMAGE_DIR + name + ".png" and adds it to the gallery. */
public class ImageSaver {

    public static boolean saveToGallery(ImageView imageView, String name) {
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        File file = new File(Constants.IMAGE_DIR, name + ".png");
        // The result is ignored; if the folder can't be made, opening the stream fails and the
        // method returns false.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream before the media scan below, so the scanner sees
        // the finished file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
        // Runs only after a successful write, so a failed save is never announced to the gallery.
        imageView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
