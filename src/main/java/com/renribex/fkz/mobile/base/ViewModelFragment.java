/*
 * Inflates its layout into a binding and attaches the view model with the owning activity and this
 * fragment. It then reruns the model's resume() whenever the fragment becomes visible, whether by
 * resuming or by being shown again.
 */
package com.renribex.fkz.mobile.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A home tab hosting one view model: it loads each time the tab shows.
 */
public class ViewModelFragment<B extends ViewDataBinding> extends Fragment {

    private final BaseViewModle<B> viewModel;
    private final int layoutId;

    protected ViewModelFragment(BaseViewModle<B> viewModel, int layoutId) {
        this.viewModel = viewModel;
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        B binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        viewModel.attach((AppCompatActivity) getActivity(), this, binding);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment kept hidden by a transaction still receives onResume, so this check stops a
        // tab that is not shown from loading.
        if (!isHidden()) {
            viewModel.resume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the model is resumed here instead.
        // A tab that is shown again therefore reloads each time, while hiding it calls nothing on
        // the model.
        if (!hidden) {
            viewModel.resume();
        }
    }
}
