package com.renribex.dmz.mobile.modle.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity with no behaviour beyond AppCompatActivity.
 */
public class TitlesActivity extends AppCompatActivity {
}
