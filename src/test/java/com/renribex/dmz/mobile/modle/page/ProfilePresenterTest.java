package com.renribex.dmz.mobile.modle.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.renribex.TestBackend;
import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.modle.activity.BindMasterIdActivity;
import com.renribex.dmz.mobile.modle.activity.ProfileActivity;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.UserManager;
import com.renribex.dmz.mobile.widget.ItemView;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {

    private static ItemView row(ProfileActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsTheUserAndBindsMasterAndWeChat() throws Exception {
        UserInfoPojo user = new UserInfoPojo();
        user.id = 12;
        user.token = "tk";
        UserManager.setUser(user);
        Map<String, String> account = new HashMap<>();
        account.put("openid", "wx-1");
        account.put("name", "小明");
        account.put("profile_image_url", "http://img/1.png");
        UMShareAPI.setAccount(account);
        try (TestBackend server = new TestBackend()) {
            server.answer("/user/getUserInfor", 0, "ok", "{\"id\":12,\"phone\":\"13800000000\",\"address\":\"北京\",\"sex\":1,"
                    + "\"avatarUrl\":\"http://127.0.0.1:1/a.png\",\"masterid\":0,\"openid\":\"\"}");
            server.answer("/user/updateAuthOpenId", 0, "ok", "{}");
            ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            TestBackend.until(() -> row(activity, R.id.item_phone).subtitle.length() > 0);
            assertEquals("userId=12&uid=12&token=tk", server.last("/user/getUserInfor").split("\\?")[1]);
            assertEquals("13800000000", row(activity, R.id.item_phone).subtitle.getText().toString());
            assertEquals("北京", row(activity, R.id.item_address).subtitle.getText().toString());
            assertEquals("男", row(activity, R.id.item_sex).subtitle.getText().toString());
            assertEquals(View.VISIBLE, row(activity, R.id.item_avatar).logo.getVisibility());
            assertEquals("12", row(activity, R.id.item_user_id).subtitle.getText().toString());
            assertEquals("未绑定", row(activity, R.id.item_master_id).subtitle.getText().toString());

            row(activity, R.id.item_master_id).button.performClick();
            assertEquals(BindMasterIdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            assertEquals("未绑定", row(activity, R.id.item_wechat).subtitle.getText().toString());
            row(activity, R.id.item_wechat).button.performClick();
            TestBackend.until(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(server.last("/user/updateAuthOpenId").endsWith("?id=12&uid=12&token=tk&openid=wx-1&nickName=小明&avatarUrl=http://img/1.png"));
            assertEquals("wx-1", AppConfig.getOpenId());
            assertEquals("已绑定", row(activity, R.id.item_wechat).subtitle.getText().toString());
        } finally {
            UMShareAPI.setAccount(null);
        }
    }
}
