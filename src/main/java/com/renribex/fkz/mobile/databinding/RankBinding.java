/*
 * Exposes the rank screen's search box, tab strip and view pager as fields, each found by id. It
 * wires nothing, so any linking of the tabs to the pager and any search handling are done by the
 * code that uses this binding.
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
import android.widget.EditText;

import com.renribex.fkz.mobile.R;

public class RankBinding extends ViewDataBinding {

    public final EditText etSearch;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public RankBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        etSearch = (EditText) root.findViewById(R.id.et_search);
        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        // A missing id leaves its field null rather than failing here.
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    public static RankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout must map to RankBinding in the binding mapper, or the assignment throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fkz_activity_rank, root, attachToRoot);
    }

    public static RankBinding bind(View view) {
        return new RankBinding(DataBindingUtil.getDefaultComponent(), view);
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
