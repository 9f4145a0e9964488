/*
 * Exposes the identity-check form's name and id inputs and its submit button as fields, each found
 * once by id. There is no view-model setter, so the code that shows the form reads the edits and
 * attaches the submit listener itself.
 */
package com.renribex.fkz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;

public class IdentityVerifyBinding extends ViewDataBinding {

    public final View titleBar;
    public final EditText nameEdit;
    public final EditText idEdit;
    public final TextView submitButton;

    public IdentityVerifyBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        nameEdit = (EditText) root.findViewById(R.id.name_edit);
        idEdit = (EditText) root.findViewById(R.id.id_edit);
        submitButton = (TextView) root.findViewById(R.id.submit_button);
        // setRootTag makes DataBindingUtil.getBinding(root) return this object.
        setRootTag(root);
    }

    public static IdentityVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fkz_activity_identity_verify, root, attachToRoot);
    }

    public static IdentityVerifyBinding bind(View view) {
        // Skips the layout lookup and just searches the given view for the four ids; any id that
        // is not found leaves its field null.
        return new IdentityVerifyBinding(DataBindingUtil.getDefaultComponent(), view);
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
