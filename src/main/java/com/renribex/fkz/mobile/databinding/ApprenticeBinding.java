/*
 * Binds the apprentice screen layout by looking up its views once in the constructor and exposing
 * them as public fields. setViewModel then routes the invite button's clicks to the view model.
 * None of the data-binding machinery is used: there are no observables, no variables and no
 * expressions, so screens fill these views themselves.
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
import com.renribex.fkz.mobile.modle.viewmodel.ApprenticeViewModel;

public class ApprenticeBinding extends ViewDataBinding {

    public final View titleBar;
    public final TextView tvApprenticeCount;
    public final TextView tvTodayIncome;
    public final TextView tvTotalIncome;
    public final TextView tvMonthIncome;
    public final TextView btnInvite;
    private ApprenticeViewModel mViewModel;

    public ApprenticeBinding(DataBindingComponent component, View root) {
        // The trailing 0 declares no observable local fields for the base class to watch.
        super(component, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        tvApprenticeCount = (TextView) root.findViewById(R.id.tv_apprentice_count);
        tvTodayIncome = (TextView) root.findViewById(R.id.tv_today_income);
        tvTotalIncome = (TextView) root.findViewById(R.id.tv_total_income);
        tvMonthIncome = (TextView) root.findViewById(R.id.tv_month_income);
        btnInvite = (TextView) root.findViewById(R.id.btn_invite);
        // Tagging the root lets DataBindingUtil find this binding again from the view.
        setRootTag(root);
    }

    public static ApprenticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is assigned as ApprenticeBinding, so the binding mapper must map this layout
        // to this class; otherwise the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fkz_activity_apprentice, root, attachToRoot);
    }

    public static ApprenticeBinding bind(View view) {
        return new ApprenticeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setViewModel(final ApprenticeViewModel viewModel) {
        mViewModel = viewModel;
        // The listener captures the argument rather than mViewModel, and calling setViewModel
        // again replaces the listener.
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onInviteClick();
            }
        });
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
