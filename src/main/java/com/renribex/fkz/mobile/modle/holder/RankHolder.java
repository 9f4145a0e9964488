/*
 * Binds one RankData to a leaderboard row. The number shown comes from the row's position in the
 * adapter's data, and the mode given at construction picks income or disciple count for the value
 * column.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.RankData;
import com.renribex.fkz.mobile.utils.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class RankHolder extends BaseViewHolder<RankData> {

    private ImageView iconView;
    private TextView rankView, nicknameView, tudiView;
    /**
     * 0 shows income in yuan; any other value shows the disciple count.
     */
    private int mode;

    public RankHolder(ViewGroup parent, int mode) {
        super(parent, R.layout.item_rank);
        this.mode = mode;
        iconView = $(R.id.iv_icon);
        rankView = $(R.id.tv_rank);
        nicknameView = $(R.id.tv_nickname);
        tudiView = $(R.id.tv_tudi);
    }

    @Override
    public void setData(final RankData data) {
        super.setData(data);
        // getDataPosition is zero-based, so the first data item shows rank "1" and the fifth shows
        // "5".
        int position = getDataPosition();
        rankView.setText(String.valueOf(position+1));
        nicknameView.setText(String.valueOf(data.nickname));
        ImageLoader.displayRound(getContext(),iconView, data.avatar);
        // For example, mode 0 with income 12.5 gives "12.5元", and mode 1 with discipleCount 4
        // gives "4个".
        if(mode == 0) {
            tudiView.setText(data.income + "元");
        }else{
            tudiView.setText(data.discipleCount + "个");
        }
    }
}
