/*
 * Screen that hands a LoginViewModel and the login layout to the ViewModelActivity constructor,
 * adding nothing else.
 */
package com.renribex.fkz.mobile.modle.activity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelActivity;
import com.renribex.fkz.mobile.databinding.LoginBinding;
import com.renribex.fkz.mobile.modle.viewmodel.LoginViewModel;

public class LoginActivity extends ViewModelActivity<LoginBinding> {

    public LoginActivity() {
        super(new LoginViewModel(), R.layout.fkz_activity_login);
    }
}
