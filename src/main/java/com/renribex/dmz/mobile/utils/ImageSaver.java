package com.renribex.dmz.mobile.utils;

import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

public class ImageSaver {

    public static boolean saveToGallery(ImageView imageView, String name) {
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        return MediaStore.Images.Media.insertImage(imageView.getContext().getContentResolver(),
                ((BitmapDrawable) imageView.getDrawable()).getBitmap(), name, null) != null;
    }
}
