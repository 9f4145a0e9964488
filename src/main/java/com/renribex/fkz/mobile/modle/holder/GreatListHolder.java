/*
 * Binds one IncomeRecord to a ranking row: a round avatar, an ID line and the record's count
 * followed by a unit suffix.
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

public class GreatListHolder extends BaseViewHolder<IncomeRecord> {

    private TextView moneyView, idView;
    private ImageView iconView;

    public GreatListHolder(ViewGroup parent) {
        super(parent, R.layout.item_great_list);
        moneyView = $(R.id.tv_money);
        iconView = $(R.id.iv_img);
        idView =$(R.id.tv_id);
    }

    @Override
    public void setData(final IncomeRecord data) {
        super.setData(data);
        ImageLoader.displayRound(getContext(), iconView, data.avatar);
        // With a nickname, userId 7 and nickname "a" give "ID7：a"; an empty or null nickname
        // leaves just "ID7".
        if (!TextUtils.isEmpty(data.nickname)) {
            idView.setText("ID" + data.userId+"：" + data.nickname);
        } else {
            idView.setText("ID" + data.userId);
        }
        // This holder always shows count; the typed variant can show income instead.
        moneyView.setText(data.count+"个");
    }
}
