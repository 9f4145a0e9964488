/*
 * Both public entry points go through load. load fetches and decodes on a fresh thread, crops the
 * result to a circle if asked, then hands the bitmap back through the view's post.
 */
package com.renribex.fkz.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image from its URL off the main thread into an ImageView; failures leave the view as
 * it was.
 */
public class ImageLoader {

    public static void onDisplayImage(Context context, ImageView view, String url) {
        load(view, url, false);
    }

    public static void displayRound(Context context, ImageView view, String url) {
        load(view, url, true);
    }

    private static void load(final ImageView view, final String url, final boolean round) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    Bitmap bitmap;
                    // try-with-resources closes the stream, and finally disconnects even when
                    // decoding throws.
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                    // decodeStream returns null for data it cannot decode, and returning here
                    // leaves the view unchanged.
                    if (bitmap == null) {
                        return;
                    }
                    final Bitmap shown = round ? round(bitmap) : bitmap;
                    // Views may only be touched on the UI thread, so the bitmap is posted rather
                    // than set from this worker.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(shown);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    private static Bitmap round(Bitmap source) {
        // The circle fits the shorter side. For example, a 300 by 200 image gives a 200 by 200
        // bitmap with a circle of radius 100 centred at (100, 100). The shader draws the source
        // from its top-left corner, so its right 100 columns fall outside.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
