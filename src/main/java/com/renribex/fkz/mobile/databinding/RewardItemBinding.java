/*
 * Holds one reward row's amount and bonus texts, two buttons and a note, each found once by id. No
 * listener is installed here, so the take and action buttons get their click handling from outside
 * this class.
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

public class RewardItemBinding extends ViewDataBinding {

    public final TextView tvAmount;
    public final TextView tvBonus;
    public final TextView btnTake;
    public final TextView btnAction;
    public final TextView tvNote;

    public RewardItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvAmount = (TextView) root.findViewById(R.id.tv_amount);
        tvBonus = (TextView) root.findViewById(R.id.tv_bonus);
        btnTake = (TextView) root.findViewById(R.id.btn_take);
        btnAction = (TextView) root.findViewById(R.id.btn_action);
        tvNote = (TextView) root.findViewById(R.id.tv_note);
        // After tagging, DataBindingUtil.getBinding on the row view returns this object.
        setRootTag(root);
    }

    public static RewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_reward, root, attachToRoot);
    }

    public static RewardItemBinding bind(View view) {
        // Creates a fresh binding for an existing row view and repeats the five lookups.
        return new RewardItemBinding(DataBindingUtil.getDefaultComponent(), view);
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
