/*
 * Fragment that passes an EverydayRewardViewModel and the everyday-reward layout to the
 * ViewModelFragment constructor, and adds nothing else.
 */
package com.renribex.fkz.mobile.modle.fragment;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelFragment;
import com.renribex.fkz.mobile.databinding.EverydayRewardBinding;
import com.renribex.fkz.mobile.modle.viewmodel.EverydayRewardViewModel;

public class ActivityFragment extends ViewModelFragment<EverydayRewardBinding> {

    public ActivityFragment() {
        super(new EverydayRewardViewModel(), R.layout.fkz_fragment_everyday_reward);
    }
}
