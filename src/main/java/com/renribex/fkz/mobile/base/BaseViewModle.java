/*
 * Holds the host activity, the optional fragment, the binding and the lifecycle hooks that
 * subclasses override. attach() stores all of these and then runs init() and initView(). resume()
 * runs onResume(), refresh() and loadData() in that order, so a subclass can load data on every
 * resume without overriding resume itself.
 */
package com.renribex.fkz.mobile.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.renribex.fkz.mobile.utils.AppConfig;

/**
 * Base of the fkz view models. A host (activity or fragment) calls attach() once its binding
 * exists, resume() when it resumes and onPause() when it pauses.
 */
public class BaseViewModle<B extends ViewDataBinding> {

    public B binding;
    /**
     * b and binding always point to the same binding object after attach(), so subclasses may use
     * either name.
     */
    public B b;
    public AppCompatActivity act;
    /**
     * ViewModelActivity passes null here, while ViewModelFragment passes itself.
     */
    public Fragment frag;

    public void attach(AppCompatActivity act, Fragment frag, B binding) {
        this.act = act;
        this.frag = frag;
        this.binding = binding;
        this.b = binding;
        // AppConfig is set up before the hooks run, so init() and initView() already see it
        // initialised.
        AppConfig.init(act);
        init();
        initView();
    }

    public void resume() {
        onResume();
        refresh();
        loadData();
    }

    public void init() {
    }

    public void initView() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void refresh() {
    }

    public void loadData() {
    }

    public void startActivity(Class<?> cls) {
        // Uses act, so this works only after attach(); before that act is null and the call throws
        // NullPointerException.
        act.startActivity(new Intent(act, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(act, cls);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }
}
