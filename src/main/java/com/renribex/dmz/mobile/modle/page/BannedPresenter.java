/*
 * Shows the banned-account notice with the current user's id, closes the screen from the back
 * button, and sends the contact button to joinQqService. joinQqService builds a QQ client URI that
 * carries the given key, starts it, and reports with its return value and a toast whether any app
 * took the intent.
 */
package com.renribex.dmz.mobile.modle.page;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renribex.dmz.mobile.base.BasePresenter;
import com.renribex.dmz.mobile.databinding.BannedBinding;
import com.renribex.dmz.mobile.utils.ToastUtils;
import com.renribex.dmz.mobile.utils.UserManager;

public class BannedPresenter extends BasePresenter<BannedBinding> {

    @Override
    public void initView() {

        // The id is read from UserManager once, when the view is built, so the text does not
        // change if the stored user changes later.
        binding.tvMessage.setText("您的账号（ID:" + UserManager.getUser().id + "）被系统判定违规被禁封，如有异议可联系客服");
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        binding.btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinQqService("YOUR_QQ_GROUP_KEY");
            }
        });
    }


    /****************
     * 呼起手Q客户端打开客服群页面
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQqService(String key) {
        Intent intent = new Intent();
        // The key is appended as it is, after the already percent-encoded inner URL, so it becomes
        // the value of that URL's last parameter.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws when no installed app handles this URI scheme, and the catch turns
        // that into a false result instead of a crash.
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtils.show("未安装手Q或安装的版本不支持");
            return false;
        }
    }

    /**
     * Nothing is held, so there is nothing to free.
     */
    @Override
    public void release() {

    }
}
