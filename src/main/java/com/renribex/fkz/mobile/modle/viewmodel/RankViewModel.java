/*
 * Sets up a two-tab pager of RankFragment pages for an activity. Titles and fragments are matched
 * by index: tab 0, "收益排行版", shows RankFragment.newInstance(0), and tab 1 shows newInstance(1).
 * loadData does nothing, so all setup happens in init.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.support.v4.app.Fragment;

import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.databinding.RankBinding;
import com.renribex.fkz.mobile.modle.adapter.TabPagerAdapter;
import com.renribex.fkz.mobile.modle.fragment.RankFragment;
import com.renribex.fkz.mobile.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class RankViewModel extends BaseViewModle<RankBinding> {
    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    public void init() {
        // The keyboard is hidden for etSearch as soon as the screen is set up.
        KeyboardUtils.hideKeyboard(b.etSearch,act);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("收益排行版");
        titles.add("收徒排行版");
        fragments.add(RankFragment.newInstance(0));
        fragments.add(RankFragment.newInstance(1));
        b.viewPager.setAdapter(new TabPagerAdapter(fragments,titles,act.getSupportFragmentManager(),act));
        b.tabLayout.setupWithViewPager(b.viewPager);
        // ViewPager raises limits below 1 to 1, so with two pages both stay loaded.
        b.viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void loadData() {
    }
}
