/*
 * Binds the settings screen: a title bar, five SettingsItemView rows and a logout text.
 * setViewModel attaches only the logout click, which calls the view model's logout(). The cache,
 * privacy, feedback, about and version rows get no listener from this class.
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
import com.renribex.fkz.mobile.modle.viewmodel.SettingsViewModel;
import com.renribex.fkz.mobile.widget.SettingsItemView;

public class SettingsBinding extends ViewDataBinding {

    public final View titleBar;
    public final SettingsItemView cacheItem;
    public final SettingsItemView privacyItem;
    public final SettingsItemView feedbackItem;
    public final SettingsItemView aboutItem;
    public final SettingsItemView versionItem;
    public final TextView tvLogout;
    private SettingsViewModel mViewModel;

    public SettingsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        // Each row is cast to SettingsItemView, so the layout must use that view class for these
        // ids; otherwise the constructor throws ClassCastException.
        cacheItem = (SettingsItemView) root.findViewById(R.id.cache_item);
        privacyItem = (SettingsItemView) root.findViewById(R.id.privacy_item);
        feedbackItem = (SettingsItemView) root.findViewById(R.id.feedback_item);
        aboutItem = (SettingsItemView) root.findViewById(R.id.about_item);
        versionItem = (SettingsItemView) root.findViewById(R.id.version_item);
        tvLogout = (TextView) root.findViewById(R.id.tv_logout);
        setRootTag(root);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the settings activity layout through DataBindingUtil, which must map it to
        // SettingsBinding for the assignment to succeed.
        return DataBindingUtil.inflate(inflater, R.layout.fkz_activity_settings, root, attachToRoot);
    }

    public static SettingsBinding bind(View view) {
        return new SettingsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setViewModel(final SettingsViewModel viewModel) {
        mViewModel = viewModel;
        // The listener keeps the model that was passed in; calling setViewModel again swaps it for
        // one bound to the new model.
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.logout();
            }
        });
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so values come in only through the fields and setViewModel.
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
        // No pending work is ever reported, because nothing is bound by expression.
        return false;
    }
}
