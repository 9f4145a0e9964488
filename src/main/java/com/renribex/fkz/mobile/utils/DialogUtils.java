/*
 * Every layout dialog goes through create, so all share a title-less, transparent, full-width
 * window. They differ only in gravity and, for the input dialog, in keyboard handling.
 * showTipDialog instead builds and shows a platform AlertDialog at once.
 */
package com.renribex.fkz.mobile.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialogs built from a layout; the caller finds its views and shows it.
 */
public class DialogUtils {

    private static Dialog create(int layoutRes, Context context, int gravity) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, since window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** A dialog at the bottom of the screen. */
    public static Dialog createDialog(int layoutRes, Context context) {
        return create(layoutRes, context, Gravity.BOTTOM);
    }

    public static Dialog createCenterDialog(int layoutRes, Activity activity) {
        return create(layoutRes, activity, Gravity.CENTER);
    }

    /** A centred dialog that brings up the keyboard for its input. */
    public static Dialog createInputDialog(int layoutRes, Context context) {
        Dialog dialog = create(layoutRes, context, Gravity.CENTER);
        // STATE_VISIBLE raises the keyboard when the dialog takes focus. ADJUST_RESIZE shrinks the
        // window so the input stays above the keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    public static void showTipDialog(Context context, String title, String message) {
        // The single positive button has no listener, so tapping it only dismisses the alert. The
        // dialog is shown here and no handle is returned to the caller.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
