/*
 * Binds the invite fragment layout: income and team totals, the invite code, share and QR buttons,
 * two share texts with copy buttons, and an income list with a label beside it. The constructor
 * finds all 24 views once. setViewModel wires only three entry links (apprentices, rank and
 * instructions) to the view model, so the share, QR and copy buttons get no listener from this
 * class.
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
import com.renribex.fkz.mobile.modle.viewmodel.InviteViewModel;

public class InviteBinding extends ViewDataBinding {

    public final TextView tvTotalIncome;
    public final TextView tvTodayIncome;
    public final TextView tvTeamCount;
    public final TextView tvUserId;
    public final TextView tvDirectCount;
    public final TextView tvIndirectCount;
    public final TextView tvInviteCode;
    public final TextView tvTeamIncome;
    public final TextView tvShareCount;
    public final TextView tvMyApprentices;
    public final TextView tvApprenticeRank;
    public final TextView tvInstructions;
    public final TextView btnShare;
    public final TextView btnSsr;
    public final TextView btnSaveSsr;
    public final TextView btnQr1;
    public final TextView btnQr2;
    public final TextView btnQr3;
    public final TextView tvShareText;
    public final TextView btnCopyShareText;
    public final TextView tvApprenticeText;
    public final TextView btnCopyApprenticeText;
    /**
     * rvIncome and tvEmpty are plain references; this class decides nothing about which of them is
     * visible.
     */
    public final RecyclerView rvIncome;
    public final TextView tvEmpty;
    /**
     * Kept only as a reference; the listeners use the argument passed to setViewModel.
     */
    private InviteViewModel mViewModel;

    public InviteBinding(DataBindingComponent component, View root) {
        // No observable fields are declared, so nothing here reacts to model changes and the texts
        // must be set directly.
        super(component, root, 0);
        tvTotalIncome = (TextView) root.findViewById(R.id.tv_total_income);
        tvTodayIncome = (TextView) root.findViewById(R.id.tv_today_income);
        tvTeamCount = (TextView) root.findViewById(R.id.tv_team_count);
        tvUserId = (TextView) root.findViewById(R.id.tv_user_id);
        tvDirectCount = (TextView) root.findViewById(R.id.tv_direct_count);
        tvIndirectCount = (TextView) root.findViewById(R.id.tv_indirect_count);
        tvInviteCode = (TextView) root.findViewById(R.id.tv_invite_code);
        tvTeamIncome = (TextView) root.findViewById(R.id.tv_team_income);
        tvShareCount = (TextView) root.findViewById(R.id.tv_share_count);
        tvMyApprentices = (TextView) root.findViewById(R.id.tv_my_apprentices);
        tvApprenticeRank = (TextView) root.findViewById(R.id.tv_apprentice_rank);
        tvInstructions = (TextView) root.findViewById(R.id.tv_instructions);
        btnShare = (TextView) root.findViewById(R.id.btn_share);
        btnSsr = (TextView) root.findViewById(R.id.btn_ssr);
        btnSaveSsr = (TextView) root.findViewById(R.id.btn_save_ssr);
        btnQr1 = (TextView) root.findViewById(R.id.btn_qr1);
        btnQr2 = (TextView) root.findViewById(R.id.btn_qr2);
        btnQr3 = (TextView) root.findViewById(R.id.btn_qr3);
        tvShareText = (TextView) root.findViewById(R.id.tv_share_text);
        btnCopyShareText = (TextView) root.findViewById(R.id.btn_copy_share_text);
        tvApprenticeText = (TextView) root.findViewById(R.id.tv_apprentice_text);
        btnCopyApprenticeText = (TextView) root.findViewById(R.id.btn_copy_apprentice_text);
        rvIncome = (RecyclerView) root.findViewById(R.id.rv_income);
        tvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        // Runs after all the lookups and tags the root, so DataBindingUtil.getBinding(root)
        // returns this instance.
        setRootTag(root);
    }

    public static InviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the fragment layout. Pass attachToRoot false when the fragment manager adds the
        // view itself, as ViewModelFragment does.
        return DataBindingUtil.inflate(inflater, R.layout.fkz_fragment_invite, root, attachToRoot);
    }

    public static InviteBinding bind(View view) {
        // Does not check the layout, so a view lacking any of the ids leaves that field null.
        return new InviteBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setViewModel(final InviteViewModel viewModel) {
        mViewModel = viewModel;
        // Each of the three links calls one model method, and a second setViewModel call replaces
        // all three listeners.
        tvMyApprentices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.openMyApprentices();
            }
        });
        tvApprenticeRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.openApprenticeRank();
            }
        });
        tvInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.openInstructions();
            }
        });
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always false because no binding variable is declared for this layout.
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
        // Nothing is ever pending, so executePendingBindings does nothing for this binding.
        return false;
    }
}
