/*
 * An activity with no code beyond what AppCompatActivity provides.
 */
package com.renribex.fkz.mobile.modle.activity;

import android.support.v7.app.AppCompatActivity;

public class ApprenticeDetailActivity extends AppCompatActivity {
}
