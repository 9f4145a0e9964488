/*
 * Binds one NewsData to a compact feed row showing only the poster's round avatar, nickname, title
 * and time, with no click handling. Missing text fields show as "null" through String.valueOf.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.NewsData;
import com.renribex.fkz.mobile.utils.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SimpleNewsHolder extends BaseViewHolder<NewsData> {

    private TextView timeView, titleView,nicknameView;
    private ImageView avatarView;

    public SimpleNewsHolder(ViewGroup parent) {
        super(parent, R.layout.item_newwith);
        timeView = $(R.id.tv_time);
        titleView = $(R.id.tv_title);
        nicknameView = $(R.id.tv_nickname);
        avatarView = $(R.id.iv_avatar);
    }

    @Override
    public void setData(final NewsData data) {
        super.setData(data);
        ImageLoader.displayRound(getContext(), avatarView, data.avatar);
        nicknameView.setText(String.valueOf(data.nickname));
        titleView.setText(String.valueOf(data.title));
        timeView.setText(String.valueOf(data.time));
    }
}
