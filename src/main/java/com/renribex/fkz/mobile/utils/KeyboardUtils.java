/*
 * Hides the soft keyboard through the input method service, either at once or each time a given
 * view is touched.
 */
package com.renribex.fkz.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(View view, Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies the token the input method needs.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Touching the view hides the soft keyboard. */
    public static void hideKeyboardOnTouch(final View view, final Activity act) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v, act);
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // and clicks still run. This listener replaces any earlier one.
                return false;
            }
        });
    }
}
