/*
 * Holds the three text views of one income list row (id, name and amount), found by id when the
 * binding is built. With no variables and an empty executeBindings, each row's text is written
 * straight into these fields.
 */
package com.renribex.fkz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;

public class IncomeItemBinding extends ViewDataBinding {

    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvAmount;

    public IncomeItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvId = (TextView) root.findViewById(R.id.tv_id);
        tvName = (TextView) root.findViewById(R.id.tv_name);
        tvAmount = (TextView) root.findViewById(R.id.tv_amount);
        setRootTag(root);
    }

    public static IncomeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the row layout. Passing the list as root with attachToRoot false gives the row
        // the parent's layout params without adding it to the parent.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_incom, root, attachToRoot);
    }

    public static IncomeItemBinding bind(View view) {
        // Wraps an existing row view without inflating it again; each call builds a new binding
        // object and repeats the lookups.
        return new IncomeItemBinding(DataBindingUtil.getDefaultComponent(), view);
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
