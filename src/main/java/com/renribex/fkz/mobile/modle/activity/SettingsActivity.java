package com.renribex.fkz.mobile.modle.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.databinding.SettingsBinding;
import com.renribex.fkz.mobile.modle.viewmodel.SettingsViewModel;

public class SettingsActivity extends AppCompatActivity {

    private final SettingsViewModel viewModel = new SettingsViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.fkz_activity_settings);
        viewModel.attach(this, null, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }
}
