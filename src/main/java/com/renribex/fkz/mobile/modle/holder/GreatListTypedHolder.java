/*
 * Binds one IncomeRecord to the same row layout as the untyped ranking holder. The mode given at
 * construction decides whether the amount column shows income in yuan or a count.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.IncomeRecord;
import com.renribex.fkz.mobile.utils.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class GreatListTypedHolder extends BaseViewHolder<IncomeRecord> {

    private TextView moneyView, idView;
    private ImageView iconView;
    /**
     * 1 selects income; any other value selects count.
     */
    private int mode;
    public GreatListTypedHolder(ViewGroup parent,int mode) {
        super(parent, R.layout.item_great_list);
        this.mode=mode;
        moneyView = $(R.id.tv_money);
        iconView = $(R.id.iv_img);
        idView =$(R.id.tv_id);
    }

    @Override
    public void setData(final IncomeRecord data) {
        super.setData(data);
        ImageLoader.displayRound(getContext(), iconView, data.avatar);
        // userId 7 with nickname "a" shows "ID7：a"; an empty or null nickname drops the colon and
        // the name.
        if (!TextUtils.isEmpty(data.nickname)) {
            idView.setText("ID" + data.userId+"：" + data.nickname);
        } else {
            idView.setText("ID" + data.userId);
        }
        // For example, mode 1 with income 2.5 shows "2.5元", while mode 0 with count 3 shows "3个".
        if (mode==1){
            moneyView.setText(data.income+"元");
        }else {
            moneyView.setText(data.count+"个");
        }


    }
}
