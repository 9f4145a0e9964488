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
import com.renribex.dmz.mobile.modle.page.SignInPresenter;

/**
 * Binding for the sign-in screen. The constructor finds a title bar, three summary TextViews,
 * seven per-day reward TextViews and the sign button. inflate loads dmz_activity_sign_in through
 * DataBindingUtil. setPresenter is the one place that wires behaviour: it routes button clicks to
 * the presenter. No variables or observed fields exist, so the update hooks are empty.
 */
public class SignInBinding extends ViewDataBinding {
    public final TextView titleBar;
    /**
     * The sign condition, sign day count and today's income texts are found separately from the
     * seven daily reward slots below.
     */
    public final TextView tvSignCondition;
    public final TextView tvSignDays;
    public final TextView tvTodayIncome;
    /**
     * tvDay1Reward through tvDay7Reward are one slot per day of the sign-in week, in day order.
     */
    public final TextView tvDay1Reward;
    public final TextView tvDay2Reward;
    public final TextView tvDay3Reward;
    public final TextView tvDay4Reward;
    public final TextView tvDay5Reward;
    public final TextView tvDay6Reward;
    public final TextView tvDay7Reward;
    /**
     * The only view whose listener this class sets, in setPresenter.
     */
    public final Button btnSign;
    /**
     * Kept alongside the listener, but the click handler uses the captured parameter instead.
     */
    private SignInPresenter mPresenter;

    public SignInBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = (TextView) root.findViewById(R.id.title_bar);
        tvSignCondition = (TextView) root.findViewById(R.id.tv_sign_condition);
        tvSignDays = (TextView) root.findViewById(R.id.tv_sign_days);
        tvTodayIncome = (TextView) root.findViewById(R.id.tv_today_income);
        tvDay1Reward = (TextView) root.findViewById(R.id.tv_day1_reward);
        tvDay2Reward = (TextView) root.findViewById(R.id.tv_day2_reward);
        tvDay3Reward = (TextView) root.findViewById(R.id.tv_day3_reward);
        tvDay4Reward = (TextView) root.findViewById(R.id.tv_day4_reward);
        tvDay5Reward = (TextView) root.findViewById(R.id.tv_day5_reward);
        tvDay6Reward = (TextView) root.findViewById(R.id.tv_day6_reward);
        tvDay7Reward = (TextView) root.findViewById(R.id.tv_day7_reward);
        btnSign = (Button) root.findViewById(R.id.btn_sign);
        setRootTag(root);
    }

    public static SignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dmz_activity_sign_in, root, attachToRoot);
    }

    public static SignInBinding bind(View view) {
        return new SignInBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * Must be called after construction for the button to do anything. A later call replaces the
     * listener, so only the last presenter gets clicks.
     */
    public void setPresenter(final SignInPresenter presenter) {
        mPresenter = presenter;
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap calls submitSign with no debounce, so repeated taps submit repeatedly.
                presenter.submitSign();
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
