/*
 * Screen that hands a RankViewModel and the rank layout to the ViewModelActivity constructor,
 * adding nothing else.
 */
package com.renribex.fkz.mobile.modle.activity;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelActivity;
import com.renribex.fkz.mobile.databinding.RankBinding;
import com.renribex.fkz.mobile.modle.viewmodel.RankViewModel;

public class RankActivity extends ViewModelActivity<RankBinding> {

    public RankActivity() {
        super(new RankViewModel(), R.layout.fkz_activity_rank);
    }
}
