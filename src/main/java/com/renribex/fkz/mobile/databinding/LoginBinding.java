/*
 * Binds the login screen's phone and password inputs, the login button and two text links as
 * fields. setModel keeps the model and attaches two click handlers: the login button calls login()
 * and the about link calls finishAndOpen(1). The agreement link gets no listener here.
 */
package com.renribex.fkz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.modle.viewmodel.LoginViewModel;

public class LoginBinding extends ViewDataBinding {
    public final View rootLayout;
    public final EditText etPhone;
    public final EditText etPassword;
    public final Button btnLogin;
    public final TextView tvAgreement;
    public final TextView tvAbout;
    private LoginViewModel model;

    public LoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Looked up by id inside root, so rootLayout is a view within the inflated tree; it is
        // root itself only if the root carries that id.
        rootLayout = root.findViewById(R.id.root_layout);
        etPhone = (EditText) root.findViewById(R.id.et_phone);
        etPassword = (EditText) root.findViewById(R.id.et_password);
        btnLogin = (Button) root.findViewById(R.id.btn_login);
        tvAgreement = (TextView) root.findViewById(R.id.tv_agreement);
        tvAbout = (TextView) root.findViewById(R.id.tv_about);
        setRootTag(root);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fkz_activity_login, root, attachToRoot);
    }

    public static LoginBinding bind(View view) {
        return new LoginBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setModel(final LoginViewModel model) {
        this.model = model;
        // The listeners capture the final parameter, so they keep calling this model even if the
        // field is later reassigned.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.login();
            }
        });
        tvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.finishAndOpen(1);
            }
        });
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses all variable ids, so the model reaches this binding only through setModel.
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
        // Nothing is ever pending because the layout has no binding expressions.
        return false;
    }
}
