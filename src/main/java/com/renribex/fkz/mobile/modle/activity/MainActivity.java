package com.renribex.fkz.mobile.modle.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.databinding.HomeBinding;
import com.renribex.fkz.mobile.modle.viewmodel.HomeViewModel;

public class MainActivity extends AppCompatActivity {
    private HomeViewModel viewModel = new HomeViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeBinding binding = DataBindingUtil.setContentView(this, R.layout.fkz_activity_main);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.release();
    }
}
