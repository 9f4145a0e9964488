/*
 * Screen that hands a SettingsViewModel and the settings layout to the ViewModelActivity
 * constructor, adding nothing else.
 */
package com.renribex.fkz.mobile.modle.activity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelActivity;
import com.renribex.fkz.mobile.databinding.SettingsBinding;
import com.renribex.fkz.mobile.modle.viewmodel.SettingsViewModel;

public class SettingsActivity extends ViewModelActivity<SettingsBinding> {

    public SettingsActivity() {
        super(new SettingsViewModel(), R.layout.fkz_activity_settings);
    }
}
