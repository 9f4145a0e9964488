/*
 * Draws onto a new ARGB bitmap the size of the background, so neither the passed background nor
 * the QR code bitmap is changed.
 */
package com.renribex.fkz.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

public class PosterUtils {

    /**
     * A new poster: the background (the template image when null) with the QR code's top left
     * corner at x, y and the text, if any, under it.
     */
    public static Bitmap createPoster(Context context, Bitmap background, Bitmap qrCode, String text, int templateRes, int x, int y) {
        if (background == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false decodes the template at its own pixel size instead of scaling it for
            // screen density, so x and y are measured in template pixels.
            options.inScaled = false;
            background = BitmapFactory.decodeResource(context.getResources(), templateRes, options);
        }
        Bitmap poster = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(qrCode, x, y, null);
        if (!TextUtils.isEmpty(text)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(32);
            // drawText positions the baseline, so the caption's baseline sits 40 pixels below the
            // QR code's bottom edge, left-aligned with it. For example, a 240-pixel code at y 100
            // puts the baseline at 380.
            canvas.drawText(text, x, y + qrCode.getHeight() + 40, paint);
        }
        return poster;
    }
}
