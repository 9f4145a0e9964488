/*
 * Makes the window status bar translucent and moves the title bar's content below it.
 */
package com.renribex.dmz.mobile.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class ViewUtils {

    public static void fitStatusBar(View titleBar, Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimen is missing, the id is 0 and no padding is added. For example, a
        // 72px bar with 16px top padding gives 88px; a second call would add the height again.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
