/*
 * Activity whose only code starts it from another activity, passing the caller's type as the int
 * extra TYPE.
 */
package com.renribex.fkz.mobile.modle.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class WebActivityLauncher extends AppCompatActivity {

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, WebActivityLauncher.class);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
    }
}
