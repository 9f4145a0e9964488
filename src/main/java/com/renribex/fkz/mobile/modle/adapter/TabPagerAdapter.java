/*
 * Feeds a ViewPager from two parallel lists owned by the caller, and takes the page count from the
 * fragment list alone.
 */
package com.renribex.fkz.mobile.modle.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages and their tab titles, matched by index.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * The lists are stored as given, so titles needs at least as many entries as fragments.
     * Otherwise getPageTitle throws for the extra pages.
     */
    public TabPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager manager, Context context) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
