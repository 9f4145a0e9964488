/*
 * Binds one ProductData to a host list card with title, read count, price and image. Tapping the
 * card opens ShareActivity with a share caption, the title, a page link built from the product id,
 * the description, the image and the price.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.ProductData;
import com.renribex.fkz.mobile.modle.activity.ShareActivity;
import com.renribex.fkz.mobile.utils.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class HostItemHolder extends BaseViewHolder<ProductData> {

    private TextView titleView, moneyView, nowPriceView, lookView, shareView;
    private ImageView iconView;
    private LinearLayout contentLayout;

    public HostItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_host);
        titleView = $(R.id.tv_title);
        moneyView = $(R.id.tv_money);
        lookView = $(R.id.tv_look);
        shareView = $(R.id.tv_share);
        nowPriceView = $(R.id.tv_now_price);
        iconView = $(R.id.iv_icon);
        contentLayout = $(R.id.ll_content);
    }

    @Override
    public void setData(final ProductData data) {
        super.setData(data);
        titleView.setText(data.title);
        // Appending "" converts the numeric read count to text for setText.
        lookView.setText(data.readCount + "");
        // Both price labels are filled from the same price field, one with a currency sign and one
        // with a limited-time prefix; shareView is looked up but not bound here.
        moneyView.setText("¥" + data.price + "元");
        nowPriceView.setText("限时提价 : " + data.price + "元");
        ImageLoader.onDisplayImage(getContext(), iconView, data.imageUrl);
        // Set on every bind, so the listener captures the product currently shown.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caption embeds the price, so a price of 0.3 reads "+ 0.3元/位". The trailing 1
                // is passed to ShareActivity unchanged.
                ShareActivity.start(getContext(), "分享微信群/圈 + " + data.price + "元/位 → ", data.title, "http://203.0.113.10/index2/index.html?id=" + data.id, data.description, data.imageUrl, data.id, data.price, 1);
            }
        });
    }
}
