/*
 * Inflates the layout given at construction as the content view and hands the resulting binding to
 * the view model. It then forwards resume and pause to the model. Subclasses supply the model and
 * layout id through the protected constructor.
 */
package com.renribex.fkz.mobile.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts one view model on the layout of its binding.
 */
public class ViewModelActivity<B extends ViewDataBinding> extends AppCompatActivity {

    private final BaseViewModle<B> viewModel;
    private final int layoutId;

    protected ViewModelActivity(BaseViewModle<B> viewModel, int layoutId) {
        this.viewModel = viewModel;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the activity's content view. attach() gets null for the
        // fragment because no fragment hosts this model.
        B binding = DataBindingUtil.setContentView(this, layoutId);
        viewModel.attach(this, null, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume(), so the model's refresh() and loadData() see an activity
        // that is already resumed.
        viewModel.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }
}
