/*
 * Screen that pairs an IdentityVerifyViewModel with its layout by passing both to the
 * ViewModelActivity constructor, adding no behaviour of its own.
 */
package com.renribex.fkz.mobile.modle.activity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelActivity;
import com.renribex.fkz.mobile.databinding.IdentityVerifyBinding;
import com.renribex.fkz.mobile.modle.viewmodel.IdentityVerifyViewModel;

public class IdentityVerifyActivity extends ViewModelActivity<IdentityVerifyBinding> {

    public IdentityVerifyActivity() {
        super(new IdentityVerifyViewModel(), R.layout.fkz_activity_identity_verify);
    }
}
