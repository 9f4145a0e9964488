package com.renribex.dmz.mobile.modle.activity;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.base.PresenterActivity;
import com.renribex.dmz.mobile.databinding.SignInBinding;
import com.renribex.dmz.mobile.modle.page.SignInPresenter;

/**
 * Hosts a new SignInPresenter on the sign-in layout; PresenterActivity inflates it and forwards
 * lifecycle calls.
 */
public class SignInActivity extends PresenterActivity<SignInBinding> {

    public SignInActivity() {
        super(new SignInPresenter(), R.layout.dmz_activity_sign_in);
    }
}
