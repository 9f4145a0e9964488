package com.renribex.fkz.mobile.modle.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.databinding.RankBinding;
import com.renribex.fkz.mobile.modle.viewmodel.RankViewModel;

public class RankActivity extends AppCompatActivity {

    private final RankViewModel viewModel = new RankViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RankBinding binding = DataBindingUtil.setContentView(this, R.layout.fkz_activity_rank);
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
