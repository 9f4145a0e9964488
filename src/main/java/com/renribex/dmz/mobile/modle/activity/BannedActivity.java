package com.renribex.dmz.mobile.modle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.dmz.mobile.databinding.BannedBinding;
import com.renribex.dmz.mobile.modle.page.BannedPresenter;

public class BannedActivity extends AppCompatActivity {
    private BannedPresenter presenter = new BannedPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.binding = BannedBinding.inflate(getLayoutInflater(), null, false);
        setContentView(presenter.binding.getRoot());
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
