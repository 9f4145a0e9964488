/*
 * Binding for a layout whose child views are never looked up. The constructor only tags the root,
 * inflate uses dmz_activity_empty, and every update hook is a no-op that reports nothing pending.
 */
package com.renribex.dmz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renribex.dmz.mobile.R;

public class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(DataBindingComponent component, View root) {
        // Zero observed fields, matching the onFieldChange that always returns false.
        super(component, root, 0);
        setRootTag(root);
    }

    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dmz_activity_empty, root, attachToRoot);
    }

    /**
     * Wraps an already inflated view of this layout with the default component.
     */
    public static EmptyBinding bind(View view) {
        return new EmptyBinding(DataBindingUtil.getDefaultComponent(), view);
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
