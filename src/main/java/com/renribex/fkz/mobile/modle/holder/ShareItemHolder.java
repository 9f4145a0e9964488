/*
 * Binds one ProductData to an article card with title, paid-out total, per-read price and image.
 * Tapping the card opens ShareActivity with a link built from the product id. The share button
 * shows a two-option share dialog when the user is logged in and otherwise opens the auth screen.
 * Each option calls ShareUtils.shareArticle with the article, reports the share with a channel
 * code of 1 or 2, then dismisses the dialog.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.ProductData;
import com.renribex.fkz.mobile.modle.activity.AuthActivity;
import com.renribex.fkz.mobile.modle.activity.ShareActivity;
import com.renribex.fkz.mobile.utils.DialogUtils;
import com.renribex.fkz.mobile.utils.ImageLoader;
import com.renribex.fkz.mobile.utils.ShareUtils;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ShareItemHolder extends BaseViewHolder<ProductData> {

    /**
     * titleView, moneyView, lookView and iconView show data; shareView opens the share dialog.
     */
    private TextView titleView, moneyView, lookView, shareView;
    private ImageView iconView;
    private RelativeLayout contentLayout;
    /**
     * Created lazily on the first logged-in share click and reused by this holder afterwards.
     */
    private Dialog shareDialog;

    public ShareItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_content);
        titleView = $(R.id.tv_title);
        moneyView = $(R.id.tv_money);
        lookView = $(R.id.tv_look);
        shareView = $(R.id.tv_share);
        iconView = $(R.id.iv_icon);
        contentLayout = $(R.id.ll_content);
    }

    @Override
    public void setData(final ProductData data) {
        super.setData(data);
        titleView.setText(data.title);
        // The paid-out total is shown with a prefix and a yuan suffix, so paidAmount 30 reads
        // "已发放30元".
        lookView.setText("已发放" + data.paidAmount + "元");
        moneyView.setText(data.price + "元/阅读");

        ImageLoader.onDisplayImage(getContext(), iconView, data.imageUrl);

        // The card tap works whether or not the user is logged in; only the share button checks
        // login.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link appends the product id and type=1, and the final 1 is handed to
                // ShareActivity unchanged.
                ShareActivity.start(getContext(), "分享微信群/圈 + " + data.price + "元/位 → ", data.title,  "http://article.example/index2/index.html?id="+data.id+"&type=1", data.description, data.imageUrl, data.id, data.price, 1);
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is read at click time, so logging in after the row was bound
                // takes effect on the next tap.
                if (AppConfig.isLoggedIn()) {
                    // The dialog can be reused across binds of this holder, so its option
                    // listeners are reattached on every click to capture the product the row shows
                    // now.
                    if (shareDialog == null) {
                        shareDialog = DialogUtils.createDialog(R.layout.dialog_share, getContext());
                    }
                    LinearLayout wx_hy = (LinearLayout) shareDialog.findViewById(R.id.wx_hy);
                    LinearLayout wx_pyq = (LinearLayout) shareDialog.findViewById(R.id.wx_pyq);
                    wx_hy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The boolean passed to shareArticle is true for this option and false
                            // for the other; the report call uses channel code 1 for this option
                            // and 2 for the other.
                            ShareUtils.shareArticle(getContext(), true, data.id, data.title, data.description, data.imageUrl, 1);
                            ShareUtils.reportShare(data.id, 1, 1);
                            // The dialog is dismissed only after the share and report calls
                            // return.
                            shareDialog.dismiss();
                        }
                    });
                    wx_pyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareUtils.shareArticle(getContext(), false, data.id, data.title, data.description, data.imageUrl, 1);
                            ShareUtils.reportShare(data.id, 2, 1);
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();
                }else {
                    // Without a login, no dialog is created and the auth screen opens instead.
                    Intent intent = new Intent(getContext(), AuthActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
