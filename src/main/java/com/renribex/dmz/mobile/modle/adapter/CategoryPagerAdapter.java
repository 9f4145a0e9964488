package com.renribex.dmz.mobile.modle.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter that serves pre-built fragments and their tab titles from two parallel lists,
 * matched by index.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public CategoryPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so each position always maps to the same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments, so titles must be at least as long or getPageTitle
        // throws for the extra positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
