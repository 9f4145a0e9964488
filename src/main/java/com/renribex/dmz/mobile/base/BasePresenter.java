/*
 * Base for presenters that each drive one binding. The host sets binding, activity and, for
 * fragments, fragment, then calls initView, onResume and release in lifecycle order.
 */
package com.renribex.dmz.mobile.base;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

public abstract class BasePresenter<B extends ViewDataBinding> {
    public B binding;
    public Activity activity;
    public Fragment fragment;

    public abstract void initView();

    public void onResume() {
    }

    public abstract void release();

    /**
     * Starts the screen through activity, so it needs the host to have set activity first.
     */
    public void startActivity(Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
