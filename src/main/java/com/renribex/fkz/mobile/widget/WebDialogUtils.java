/*
 * Builds a titleless Dialog in code that holds a vertical column of a TextView title and a
 * WebView, starts loading the page and shows the dialog. Nothing is returned, so a caller cannot
 * dismiss the dialog itself.
 */
package com.renribex.fkz.mobile.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title above a web view showing the page at url.
 */
public class WebDialogUtils {

    public static void show(Activity activity, String title, String url) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        WebView webView = new WebView(activity);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        layout.addView(titleView);
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(layout);
        dialog.show();
    }
}
