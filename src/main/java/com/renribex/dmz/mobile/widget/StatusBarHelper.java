/*
 * Paints an activity's status bar with the given color; the window flag is added first so the
 * window draws the bar's background itself.
 */
package com.renribex.dmz.mobile.widget;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarHelper {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
