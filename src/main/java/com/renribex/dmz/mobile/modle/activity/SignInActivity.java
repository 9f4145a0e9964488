package com.renribex.dmz.mobile.modle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renribex.dmz.mobile.databinding.SignInBinding;
import com.renribex.dmz.mobile.modle.page.SignInPresenter;

public class SignInActivity extends AppCompatActivity {
    private SignInPresenter presenter = new SignInPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.binding = SignInBinding.inflate(getLayoutInflater(), null, false);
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
