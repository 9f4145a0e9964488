/*
 * Hand-written binding for the banned screen layout. The constructor finds the message text and
 * the two buttons by id once and keeps them in final fields. inflate goes through DataBindingUtil
 * for that layout, and bind wraps an existing view with the default component. The layout has no
 * variables, so the update hooks below do nothing and report no pending work.
 */
package com.renribex.dmz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renribex.dmz.mobile.R;

public class BannedBinding extends ViewDataBinding {
    public final TextView tvMessage;
    public final Button btnBack;
    public final Button btnContact;

    public BannedBinding(DataBindingComponent component, View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(component, root, 0);
        // findViewById gives null when the id is absent; the cast throws if the view is of another
        // type.
        tvMessage = (TextView) root.findViewById(R.id.tv_message);
        btnBack = (Button) root.findViewById(R.id.btn_back);
        btnContact = (Button) root.findViewById(R.id.btn_contact);
        // Called after all lookups so the root is tagged with a fully built binding.
        setRootTag(root);
    }

    public static BannedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dmz_activity_banned, root, attachToRoot);
    }

    /**
     * Builds a new binding around a view that was already inflated elsewhere, using the default
     * component.
     */
    public static BannedBinding bind(View view) {
        return new BannedBinding(DataBindingUtil.getDefaultComponent(), view);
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
