package com.renribex.dmz.mobile.modle.activity;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.base.PresenterActivity;
import com.renribex.dmz.mobile.databinding.BannedBinding;
import com.renribex.dmz.mobile.modle.page.BannedPresenter;

/**
 * Hosts a new BannedPresenter on the banned layout; PresenterActivity inflates it and drives the
 * presenter's lifecycle.
 */
public class BannedActivity extends PresenterActivity<BannedBinding> {

    public BannedActivity() {
        super(new BannedPresenter(), R.layout.dmz_activity_banned);
    }
}
