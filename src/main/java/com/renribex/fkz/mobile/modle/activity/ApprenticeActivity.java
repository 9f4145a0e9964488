package com.renribex.fkz.mobile.modle.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.databinding.ApprenticeBinding;
import com.renribex.fkz.mobile.modle.viewmodel.ApprenticeViewModel;

public class ApprenticeActivity extends AppCompatActivity {

    private final ApprenticeViewModel viewModel = new ApprenticeViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApprenticeBinding binding = DataBindingUtil.setContentView(this, R.layout.fkz_activity_apprentice);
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
