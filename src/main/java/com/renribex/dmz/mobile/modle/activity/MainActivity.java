/*
 * Shows a CategoryFragment as the whole content of the activity, without a layout of its own.
 */
package com.renribex.dmz.mobile.modle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.dmz.mobile.modle.fragment.CategoryFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CategoryFragment())
                    .commit();
        }
    }
}
