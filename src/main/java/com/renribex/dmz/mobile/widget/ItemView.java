/*
 * Builds a horizontal profile row in code rather than from a layout. The constructor adds four
 * children in order: the title, which takes all spare width, then the subtitle, a 40dp logo and a
 * button, with the last two hidden. setSubtitle and setButtonListener switch which of text-only
 * and button modes is shown. setLogo loads an image from a URL on a background thread and posts
 * the bitmap back to the view.
 */
package com.renribex.dmz.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.dmz.mobile.utils.LogUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * A profile row: the title (android:text), a subtitle, an optional logo and an optional button.
 */
public class ItemView extends LinearLayout {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView logo;
    public final Button button;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only android:text is requested, so it sits at index 0. The TypedArray is recycled right
        // after reading it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title = new TextView(context);
        title.setText(a.getText(0));
        a.recycle();
        // Zero width with weight 1 lets the title fill leftover space, pushing the subtitle, logo
        // and button to the end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        subtitle = new TextView(context);
        addView(subtitle);
        // 40dp in pixels; at density 2.0 this is 80px, truncated to an int.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        logo = new ImageView(context);
        logo.setVisibility(GONE);
        addView(logo, new LayoutParams(size, size));
        button = new Button(context);
        button.setText("绑定");
        button.setVisibility(GONE);
        addView(button);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
        // Showing a subtitle hides the button, and setButtonListener shows it again; whichever
        // call comes last decides.
        button.setVisibility(GONE);
    }

    public void setButtonListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
        button.setVisibility(VISIBLE);
    }

    /**
     * Each call starts a new thread with no cancelling, so overlapping calls can finish in either
     * order and the last to finish wins.
     */
    public void setLogo(final String url) {
        // Made visible before the download, so it stays visible but empty if loading fails.
        logo.setVisibility(VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The bitmap is decoded off the main thread, then set through post because
                    // views may only be changed on the UI thread.
                    logo.post(new Runnable() {
                        @Override
                        public void run() {
                            logo.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Any network or decode error is only logged; no retry or placeholder is set.
                    LogUtils.log(e);
                }
            }
        }).start();
    }
}
