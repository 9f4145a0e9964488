/*
 * Exposes the main screen's bottom tab bar and two red-packet panels as public fields; each panel
 * has a layout, an image, a progress bar and a text. setModel only stores the model and installs
 * no listeners, so the progress views and tabs are driven by whoever holds this binding.
 */
package com.renribex.fkz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.modle.viewmodel.HomeViewModel;
import com.renribex.fkz.mobile.widget.BottomTabBar;

public class HomeBinding extends ViewDataBinding {
    public final BottomTabBar tabBar;
    public final View firstRedpackLayout;
    public final ImageView firstRedpackImage;
    public final ProgressBar firstProgressBar;
    public final TextView firstProgressText;
    public final View secondRedpackLayout;
    public final ImageView secondRedpackImage;
    public final ProgressBar secondProgressBar;
    public final TextView secondProgressText;
    private HomeViewModel model;

    public HomeBinding(DataBindingComponent component, View root) {
        // No observed fields are declared, so progress changes are not pushed by binding; callers
        // set the bars and texts themselves.
        super(component, root, 0);
        tabBar = (BottomTabBar) root.findViewById(R.id.bottom_tab_bar);
        firstRedpackLayout = root.findViewById(R.id.first_redpack_layout);
        firstRedpackImage = (ImageView) root.findViewById(R.id.first_redpack_image);
        firstProgressBar = (ProgressBar) root.findViewById(R.id.first_progress_bar);
        firstProgressText = (TextView) root.findViewById(R.id.first_progress_text);
        secondRedpackLayout = root.findViewById(R.id.second_redpack_layout);
        secondRedpackImage = (ImageView) root.findViewById(R.id.second_redpack_image);
        secondProgressBar = (ProgressBar) root.findViewById(R.id.second_progress_bar);
        secondProgressText = (TextView) root.findViewById(R.id.second_progress_text);
        setRootTag(root);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Maps to the main activity layout. The binding mapper must return HomeBinding for it, or
        // the assignment throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fkz_activity_main, root, attachToRoot);
    }

    public static HomeBinding bind(View view) {
        return new HomeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setModel(HomeViewModel model) {
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused with false, so the model cannot be set through the generic
        // setVariable API.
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
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }
}
