/*
 * Binds one IncomeRecord to an income row: amount, formatted time and content. A status label
 * appears only when status is 0, and tapping it shows a fixed tip dialog listing the master reward
 * tiers for disciple withdrawals.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.IncomeRecord;
import com.renribex.fkz.mobile.utils.DialogUtils;
import com.renribex.fkz.mobile.utils.DateUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class IncomeHolder extends BaseViewHolder<IncomeRecord> {

    private TextView moneyView, timeView, contentView, statusView;

    public IncomeHolder(ViewGroup parent) {
        super(parent, R.layout.item_income);
        moneyView = $(R.id.tv_money);
        timeView = $(R.id.tv_time);
        contentView = $(R.id.tv_content);
        statusView = $(R.id.tv_status);
    }

    @Override
    public void setData(final IncomeRecord data) {
        super.setData(data);
        // String.valueOf turns a null amount or content into the text "null" instead of throwing.
        moneyView.setText(String.valueOf(data.amount));
        timeView.setText(DateUtils.formatTime(data.time));
        contentView.setText(String.valueOf(data.content));
        // Only status 0 shows the label; every other status hides it, so the tip dialog can be
        // opened only from rows with status 0.
        if (data.status == 0) {
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
        // The listener is attached regardless of status, but a GONE view receives no clicks.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showTipDialog(getContext(), "提示", "徒弟提现满10元师傅奖励2元，徒弟提现满20元师傅再奖励2元，徒弟提现满30元师傅再奖励3元，徒弟提现满50元师傅再奖励5元，徒弟提现满100元师傅再奖励10元");

            }
        });
    }
}
