package com.renribex.dmz.mobile.modle.activity;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.base.PresenterActivity;
import com.renribex.dmz.mobile.databinding.ProfileBinding;
import com.renribex.dmz.mobile.modle.page.ProfilePresenter;

/**
 * Hosts a new ProfilePresenter on the profile layout; PresenterActivity inflates it and forwards
 * lifecycle calls.
 */
public class ProfileActivity extends PresenterActivity<ProfileBinding> {

    public ProfileActivity() {
        super(new ProfilePresenter(), R.layout.dmz_activity_profile);
    }
}
