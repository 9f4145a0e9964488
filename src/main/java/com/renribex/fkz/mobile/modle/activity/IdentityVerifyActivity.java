package com.renribex.fkz.mobile.modle.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.databinding.IdentityVerifyBinding;
import com.renribex.fkz.mobile.modle.viewmodel.IdentityVerifyViewModel;

public class IdentityVerifyActivity extends AppCompatActivity {

    private final IdentityVerifyViewModel viewModel = new IdentityVerifyViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IdentityVerifyBinding binding = DataBindingUtil.setContentView(this, R.layout.fkz_activity_identity_verify);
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
