package com.renribex.dmz.mobile.modle.activity;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.base.PresenterActivity;
import com.renribex.dmz.mobile.databinding.EmptyBinding;
import com.renribex.dmz.mobile.modle.page.EmptyPresenter;

/**
 * Hosts a new EmptyPresenter on the empty layout; PresenterActivity does the inflation and
 * lifecycle forwarding.
 */
public class EmptyActivity extends PresenterActivity<EmptyBinding> {

    public EmptyActivity() {
        super(new EmptyPresenter(), R.layout.dmz_activity_empty);
    }
}
