/*
 * Each subclass passes a presenter instance and a layout id to the constructor. onCreate inflates
 * that layout, shows its root and hands the binding and this activity to the presenter before
 * initView. Later lifecycle calls are forwarded to the presenter.
 */
package com.renribex.dmz.mobile.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts one presenter on the layout of its binding.
 */
public class PresenterActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private final BasePresenter<B> presenter;
    private final int layoutId;

    protected PresenterActivity(BasePresenter<B> presenter, int layoutId) {
        this.presenter = presenter;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root keeps its own layout params until setContentView
        // attaches it.
        presenter.binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        setContentView(presenter.binding.getRoot());
        // Must come before initView, since presenter code such as startActivity reads activity;
        // fragment stays null here.
        presenter.activity = this;
        presenter.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }
}
