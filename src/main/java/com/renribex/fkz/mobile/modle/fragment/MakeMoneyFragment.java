package com.renribex.fkz.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renribex.fkz.mobile.databinding.InviteBinding;
import com.renribex.fkz.mobile.modle.viewmodel.InviteViewModel;

/**
 * A home tab: its view model loads each time the tab shows.
 */
public class MakeMoneyFragment extends Fragment {

    private final InviteViewModel viewModel = new InviteViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InviteBinding binding = InviteBinding.inflate(inflater, container, false);
        viewModel.attach((AppCompatActivity) getActivity(), this, binding);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            viewModel.resume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            viewModel.resume();
        }
    }
}
