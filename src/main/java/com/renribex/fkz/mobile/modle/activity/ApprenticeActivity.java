/*
 * Screen that pairs an ApprenticeViewModel with its layout by passing both to the
 * ViewModelActivity constructor, adding no behaviour of its own.
 */
package com.renribex.fkz.mobile.modle.activity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelActivity;
import com.renribex.fkz.mobile.databinding.ApprenticeBinding;
import com.renribex.fkz.mobile.modle.viewmodel.ApprenticeViewModel;

public class ApprenticeActivity extends ViewModelActivity<ApprenticeBinding> {

    public ApprenticeActivity() {
        super(new ApprenticeViewModel(), R.layout.fkz_activity_apprentice);
    }
}
