package com.renribex.dmz.mobile.modle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.dmz.mobile.databinding.ProfileBinding;
import com.renribex.dmz.mobile.modle.page.ProfilePresenter;

public class ProfileActivity extends AppCompatActivity {
    private ProfilePresenter presenter = new ProfilePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.binding = ProfileBinding.inflate(getLayoutInflater(), null, false);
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
