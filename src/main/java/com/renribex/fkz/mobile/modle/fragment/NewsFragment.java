/*
 * Fragment that passes a TabViewModel and the tab-pager layout, bound by TabPagerBinding, to the
 * ViewModelFragment constructor.
 */
package com.renribex.fkz.mobile.modle.fragment;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelFragment;
import com.renribex.fkz.mobile.databinding.TabPagerBinding;
import com.renribex.fkz.mobile.modle.viewmodel.TabViewModel;

public class NewsFragment extends ViewModelFragment<TabPagerBinding> {

    public NewsFragment() {
        super(new TabViewModel(), R.layout.fkz_fragment_tab_pager);
    }
}
