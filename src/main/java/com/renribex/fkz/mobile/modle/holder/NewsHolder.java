/*
 * Binds one NewsData to a feed card: the poster's round avatar, nickname, title and time, plus the
 * news item's icon, title and per-read price. Tapping the card opens ShareActivity for that news
 * item, passing a caption with the price, the news title, a page link built from newsId with
 * type=1, an empty description, the icon, the id and the price.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.NewsData;
import com.renribex.fkz.mobile.modle.activity.ShareActivity;
import com.renribex.fkz.mobile.utils.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class NewsHolder extends BaseViewHolder<NewsData> {

    private TextView timeView, newsTitleView, titleView, nicknameView, newsPriceView;
    private ImageView avatarView, newsIconView;
    private RelativeLayout contentLayout;

    public NewsHolder(ViewGroup parent) {
        super(parent, R.layout.item_new);
        timeView = $(R.id.tv_time);
        titleView = $(R.id.tv_title);
        newsTitleView = $(R.id.tv_news_title);
        nicknameView = $(R.id.tv_nickname);
        newsPriceView = $(R.id.tv_news_price);
        avatarView = $(R.id.iv_avatar);
        newsIconView = $(R.id.iv_news_icon);
        contentLayout = $(R.id.rl_content);

    }

    @Override
    public void setData(final NewsData data) {
        super.setData(data);
        ImageLoader.displayRound(getContext(), avatarView, data.avatar);
        // String.valueOf writes "null" for missing nickname, title or time instead of throwing.
        nicknameView.setText(String.valueOf(data.nickname));
        titleView.setText(String.valueOf(data.title));
        timeView.setText(String.valueOf(data.time));
        ImageLoader.onDisplayImage(getContext(), newsIconView, data.newsIcon);
        newsTitleView.setText(String.valueOf(data.newsTitle));
        // A newsPrice of 0.2 shows "0.2元/阅读".
        newsPriceView.setText(data.newsPrice+"元/阅读");
        // Set on every bind, so the click refers to the news item currently shown.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description argument is an empty string here, unlike the product holders,
                // which pass the item's own description.
                ShareActivity.start(getContext(),"分享微信群/圈 + " + data.newsPrice + "元/位 → ", data.newsTitle,  "http://article.example/index2/index.html?id="+data.newsId+"&type=1", "", data.newsIcon, data.newsId, data.newsPrice, 1);
            }
        });
    }
}
