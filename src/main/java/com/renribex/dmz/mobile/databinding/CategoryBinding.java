package com.renribex.dmz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.modle.page.CategoryPresenter;

/**
 * Binding for the category page: it exposes the TabLayout and ViewPager found in the root view and
 * can hold a CategoryPresenter. inflate uses the dmz_fragment_category layout through
 * DataBindingUtil, and bind wraps an existing view. No fields are observed, so the update hooks
 * are empty and always report nothing pending.
 */
public class CategoryBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private CategoryPresenter mPresenter;

    public CategoryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // A missing id leaves the field null, and a view of another type makes the cast throw.
        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dmz_fragment_category, root, attachToRoot);
    }

    public static CategoryBinding bind(View view) {
        return new CategoryBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * Only stores the presenter. Unlike SignInBinding.setPresenter it attaches no listeners, so
     * the presenter must wire the tabs and pager itself.
     */
    public void setPresenter(CategoryPresenter presenter) {
        mPresenter = presenter;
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
