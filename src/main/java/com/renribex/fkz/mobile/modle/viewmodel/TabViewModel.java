/*
 * Sets up a two-tab pager of HotListFragment pages inside a fragment, using the child fragment
 * manager so the pages belong to that fragment. Titles and fragments are matched by index: "必转"
 * shows newInstance(1), and "热门排行" shows newInstance(2).
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.support.v4.app.Fragment;

import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.databinding.TabPagerBinding;
import com.renribex.fkz.mobile.modle.adapter.TabPagerAdapter;
import com.renribex.fkz.mobile.modle.fragment.HotListFragment;

import java.util.ArrayList;
import java.util.List;

public class TabViewModel extends BaseViewModle<TabPagerBinding> {

    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    public void init() {
        titles = new ArrayList<>();
        titles.add("必转");
        titles.add("热门排行");
        fragments = new ArrayList<>();
        fragments.add(HotListFragment.newInstance(1));
        fragments.add(HotListFragment.newInstance(2));
        b.viewPager.setAdapter(new TabPagerAdapter(fragments,titles,frag.getChildFragmentManager(),act));
        b.tabLayout.setupWithViewPager(b.viewPager);
        // ViewPager raises 0 to 1, so both pages remain loaded.
        b.viewPager.setOffscreenPageLimit(0);
    }
    @Override
    public void loadData() {
    }
}
