/*
 * Binds one ProductData to a link list row, showing the link text and a review-status label chosen
 * from the numeric status.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.ProductData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class LinkHolder extends BaseViewHolder<ProductData> {

    public TextView linkView, statusView;

    public LinkHolder(ViewGroup parent) {
        super(parent, R.layout.item_linklist);
        linkView = $(R.id.tv_link);
        statusView = $(R.id.tv_status);
    }

    @Override
    public void setData(final ProductData data) {
        super.setData(data);
        linkView.setText(data.link);
        // Statuses 1, 2 and 3 map to in-review, approved and failed labels. Any other value sets
        // nothing, so the label keeps its current text.
        switch (data.status) {
            case 1:
                statusView.setText("审核中");
                break;
            case 2:
                statusView.setText("审核通过");
                break;
            case 3:
                statusView.setText("审核失败");
                break;
        }
    }
}
