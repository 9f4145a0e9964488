/*
 * Screen that hands a HomeViewModel and the main layout to the ViewModelActivity constructor,
 * adding nothing else.
 */
package com.renribex.fkz.mobile.modle.activity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelActivity;
import com.renribex.fkz.mobile.databinding.HomeBinding;
import com.renribex.fkz.mobile.modle.viewmodel.HomeViewModel;

public class MainActivity extends ViewModelActivity<HomeBinding> {

    public MainActivity() {
        super(new HomeViewModel(), R.layout.fkz_activity_main);
    }
}
