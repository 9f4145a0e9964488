/*
 * Binds the tab-pager layout for code that needs its tab strip and pager as fields. The layout
 * declares no binding variables, so every binding hook here does nothing or returns false.
 * Instances come from inflate, through the data-binding library, or from bind on a view that is
 * already inflated.
 */
package com.renribex.fkz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renribex.fkz.mobile.R;

public class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabPagerBinding(DataBindingComponent component, View root) {
        // Zero local observable fields are tracked, which is why onFieldChange never has anything
        // to react to.
        super(component, root, 0);
        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);
        // Tags the root so the data-binding library can find this binding again from the same
        // view.
        setRootTag(root);
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fkz_fragment_tab_pager, root, attachToRoot);
    }

    public static TabPagerBinding bind(View view) {
        return new TabPagerBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
