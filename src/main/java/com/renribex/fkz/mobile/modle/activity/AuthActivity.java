/*
 * The LoginActivity screen under another class name, adding nothing.
 */
package com.renribex.fkz.mobile.modle.activity;

public class AuthActivity extends LoginActivity {
}
