/*
 * Holds the daily-reward fragment's user label, task tab and list, each found by id in the
 * constructor. setViewModel sends clicks on the two labels to the view model. The list's adapter
 * is not set here, and every data-binding hook is a no-op.
 */
package com.renribex.fkz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.modle.viewmodel.EverydayRewardViewModel;

public class EverydayRewardBinding extends ViewDataBinding {

    public final TextView tvUser;
    public final TextView tvTaskTab;
    public final RecyclerView recyclerView;
    private EverydayRewardViewModel mViewModel;

    public EverydayRewardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvUser = (TextView) root.findViewById(R.id.tv_user);
        tvTaskTab = (TextView) root.findViewById(R.id.tv_task_tab);
        // findViewById returns null for an id missing from the layout, and the cast passes null
        // through, so a layout without the list leaves recyclerView null.
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static EverydayRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fkz_fragment_everyday_reward, root, attachToRoot);
    }

    public static EverydayRewardBinding bind(View view) {
        // Wraps a view that is already inflated without checking which layout it came from, so any
        // view holding these ids works.
        return new EverydayRewardBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setViewModel(final EverydayRewardViewModel viewModel) {
        mViewModel = viewModel;
        // Both listeners call the model passed in rather than mViewModel, and they fire only after
        // this method has run.
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onUserClick();
            }
        });
        tvTaskTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onTaskTabClick();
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
