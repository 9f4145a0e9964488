package com.renribex.dmz.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renribex.dmz.mobile.databinding.CategoryBinding;
import com.renribex.dmz.mobile.modle.page.CategoryPresenter;

/**
 * Creates a fresh CategoryPresenter for every view it builds. The fragment inflates the binding,
 * sets activity and fragment, and runs initView before returning the root. It forwards onResume
 * and releases the presenter when the view is destroyed, not when the fragment is.
 */
public class CategoryFragment extends Fragment {
    private CategoryPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new CategoryPresenter();
        // Inflated against the container without attaching, because the fragment manager attaches
        // the returned root itself.
        presenter.binding = CategoryBinding.inflate(inflater, container, false);
        presenter.activity = getActivity();
        presenter.fragment = this;
        // Runs only after binding, activity and fragment are all set.
        presenter.initView();
        return presenter.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view: a later onCreateView builds a new presenter rather than reusing this
        // one.
        presenter.release();
    }
}
