/*
 * Subclasses put their action in onSafeClick and may override onTooFast, which does nothing by
 * default.
 */
package com.renribex.fkz.mobile.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click less than a second after the last accepted one goes to onTooFast instead.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 1000;
    /**
     * Starting one interval back lets the very first click through, since elapsedRealtime is never
     * negative.
     */
    private long lastClick = -MIN_INTERVAL;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL) {
            onTooFast();
            return;
        }
        lastClick = now;
        onSafeClick();
    }

    protected abstract void onSafeClick();

    protected void onTooFast() {
    }
}
