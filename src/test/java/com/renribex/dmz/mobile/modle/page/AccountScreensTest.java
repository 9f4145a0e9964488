/*
 * Robolectric tests of the dmz account screens, each started directly against a TestBackend with
 * canned answers. The @Before method stores a user with id 42 and token tk and marks the app
 * logged in, so requests carry those values. Assertions read visible texts through text(), and
 * check toasts, started intents and the logged-out state for the server's error codes.
 */
package com.renribex.dmz.mobile.modle.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.TestBackend;
import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.modle.activity.BannedActivity;
import com.renribex.dmz.mobile.modle.activity.BindMasterIdActivity;
import com.renribex.dmz.mobile.modle.activity.EmptyActivity;
import com.renribex.dmz.mobile.modle.activity.ProfileActivity;
import com.renribex.dmz.mobile.modle.activity.SignInActivity;
import com.renribex.dmz.mobile.modle.activity.TitlesActivity;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.UserManager;
import com.renribex.dmz.mobile.widget.ItemView;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The dmz screens started on their own: sign-in, profile, banned, empty. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void signedIn() {
        UserInfoPojo user = new UserInfoPojo();
        user.id = 42;
        user.token = "tk";
        UserManager.setUser(user);
        AppConfig.setLoggedIn(true);
    }

    /**
     * ItemView rows expose their value through the subtitle field; any other id is cast to
     * TextView, so a different view type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return String.valueOf(view instanceof ItemView ? ((ItemView) view).subtitle.getText() : ((TextView) view).getText());
    }

    @Test
    public void signInShowsTheSevenDayLadderAndSigns() throws Exception {
        try (TestBackend server = new TestBackend()) {
            // Worked example for the asserted ladder: start 0.50 and step 0.10 give day 1 0.50,
            // day 2 0.60 and day 7 0.50 + 6 × 0.10 = 1.10.
            server.answer("/sign/info", 0, "ok", "{\"siginCondition\":1.00,\"siginDayCount\":2,\"todayTransmitIncome\":0.30,"
                    + "\"startMoney\":0.50,\"increasing\":0.10}");
            server.answer("/sign/submit", 0, "ok", "{}");
            SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
            // The day-7 reward stays empty until the /sign/info answer has been applied.
            TestBackend.until(() -> text(activity, R.id.tv_day7_reward).length() > 0);
            // The user id is sent twice, as userId and as uid, followed by the token.
            assertTrue(server.last("/sign/info").endsWith("?userId=42&uid=42&token=tk"));
            assertEquals("1.00元 2天 0.30元 0.50元 0.60元 1.10元", text(activity, R.id.tv_sign_condition) + " " + text(activity, R.id.tv_sign_days)
                    + " " + text(activity, R.id.tv_today_income) + " " + text(activity, R.id.tv_day1_reward)
                    + " " + text(activity, R.id.tv_day2_reward) + " " + text(activity, R.id.tv_day7_reward));

            activity.findViewById(R.id.btn_sign).performClick();
            // A successful sign-in is observed only through the toast text.
            TestBackend.until(() -> "签到成功!".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(server.last("/sign/submit").endsWith("?userId=42&uid=42&token=tk"));
        }
    }

    @Test
    public void signInLoginAgainOpensTitlesAndSessionGoneLogsOut() throws Exception {
        try (TestBackend server = new TestBackend()) {
            // Code 505 on info should open TitlesActivity and toast the server message; code 800
            // on submit should clear the login and finish the screen.
            server.answer("/sign/info", 505, "请重新登录", "null");
            server.answer("/sign/submit", 800, "登录已失效", "null");
            SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
            TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(TitlesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());

            activity.findViewById(R.id.btn_sign).performClick();
            TestBackend.until(activity::isFinishing);
            // Logged out means both that the flag is cleared and that the stored user is reset to
            // id 0.
            assertFalse(AppConfig.isLoggedIn() || UserManager.getUser().id != 0);
        }
    }

    @Test
    public void profileShowsTheUserAndBindsMasterAndWeChat() throws Exception {
        // UMShareAPI is given an account with openid wx-1 for the bind flow to send; finally
        // resets it so later tests don't see it.
        UMShareAPI.setAccount(Collections.singletonMap("openid", "wx-1"));
        try (TestBackend server = new TestBackend()) {
            // sex 1, masterid 0 and an empty openid map to the display texts asserted below.
            server.answer("/user/getUserInfor", 0, "ok", "{\"id\":42,\"phone\":\"13800000000\",\"address\":\"北京\",\"sex\":1,"
                    + "\"avatarUrl\":\"http://127.0.0.1:1/a.png\",\"masterid\":0,\"openid\":\"\"}");
            server.answer("/user/updateAuthOpenId", 0, "ok", "{}");
            ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            TestBackend.until(() -> text(activity, R.id.item_phone).length() > 0);
            assertEquals("13800000000 北京 男 42 未绑定 未绑定", text(activity, R.id.item_phone) + " " + text(activity, R.id.item_address)
                    + " " + text(activity, R.id.item_sex) + " " + text(activity, R.id.item_user_id)
                    + " " + text(activity, R.id.item_master_id) + " " + text(activity, R.id.item_wechat));
            // isShown also requires every ancestor to be visible, so this checks that the avatar
            // image is actually on screen.
            assertTrue(((ItemView) activity.findViewById(R.id.item_avatar)).logo.isShown());

            ((ItemView) activity.findViewById(R.id.item_master_id)).button.performClick();
            assertEquals(BindMasterIdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            ((ItemView) activity.findViewById(R.id.item_wechat)).button.performClick();
            TestBackend.until(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
            // Uses contains rather than endsWith, because more parameters follow openid, as the
            // trailing & shows.
            assertTrue(server.last("/user/updateAuthOpenId").contains("?id=42&uid=42&token=tk&openid=wx-1&"));
            assertEquals("wx-1 已绑定", AppConfig.getOpenId() + " " + text(activity, R.id.item_wechat));
            // Once bound, the row's bind button is hidden.
            assertFalse(((ItemView) activity.findViewById(R.id.item_wechat)).button.isShown());
        } finally {
            UMShareAPI.setAccount(null);
        }
    }

    @Test
    public void bannedShowsTheIdAndOffersContactAndBack() {
        // No server is needed; the banned message shows id 42 from the @Before user.
        BannedActivity activity = Robolectric.buildActivity(BannedActivity.class).setup().get();
        assertTrue(text(activity, R.id.tv_message).contains("（ID:42）"));

        activity.findViewById(R.id.btn_contact).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/"));
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // the second click takes the not-installed branch and shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_contact).performClick();
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyScreenOpens() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        // Checks only that the content view has a single root child, meaning a layout was set.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
