/*
 * Activity whose only code is a launcher that packs the share details into intent extras.
 */
package com.renribex.fkz.mobile.modle.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class ShareActivity extends AppCompatActivity {

    /**
     * Each argument travels under a fixed upper-case key, TYPE as an int and the rest as strings.
     * Whatever reads these extras must use exactly the same keys.
     */
    public static void start(Context context, String tip, String title, String url, String description, String imageUrl, String id, String price, int type) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("TIP", tip);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        intent.putExtra("DESCRIPTION", description);
        intent.putExtra("IMAGE_URL", imageUrl);
        intent.putExtra("ID", id);
        intent.putExtra("PRICE", price);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }
}
