package com.renribex.dmz.mobile.modle.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.renribex.TestBackend;
import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.modle.activity.SignInActivity;
import com.renribex.dmz.mobile.modle.activity.TitlesActivity;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInPresenterTest {

    private static String text(SignInActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSevenDayLadderAndSignsIn() throws Exception {
        UserInfoPojo user = new UserInfoPojo();
        user.id = 3;
        user.token = "tk";
        UserManager.setUser(user);
        try (TestBackend server = new TestBackend()) {
            server.answer("/sign/info", 0, "ok", "{\"siginCondition\":1.00,\"siginDayCount\":2,\"todayTransmitIncome\":0.30,"
                    + "\"startMoney\":0.50,\"increasing\":0.10}");
            server.answer("/sign/submit", 0, "ok", "{}");
            SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
            TestBackend.until(() -> text(activity, R.id.tv_day7_reward).length() > 0);
            assertEquals("userId=3&uid=3&token=tk", server.last("/sign/info").split("\\?")[1]);
            assertEquals("1.00元", text(activity, R.id.tv_sign_condition));
            assertEquals("2天", text(activity, R.id.tv_sign_days));
            assertEquals("0.30元", text(activity, R.id.tv_today_income));
            assertEquals("0.50元", text(activity, R.id.tv_day1_reward));
            assertEquals("0.60元", text(activity, R.id.tv_day2_reward));
            assertEquals("0.80元", text(activity, R.id.tv_day4_reward));
            assertEquals("1.10元", text(activity, R.id.tv_day7_reward));

            activity.findViewById(R.id.btn_sign).performClick();
            TestBackend.until(() -> "签到成功!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("userId=3&uid=3&token=tk", server.last("/sign/submit").split("\\?")[1]);
        }
    }

    @Test
    public void loginAgainOpensTitlesAndSessionGoneLogsOut() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/sign/info", 505, "请重新登录", "null");
            server.answer("/sign/submit", 800, "登录已失效", "null");
            SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
            TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(TitlesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());

            AppConfig.setLoggedIn(true);
            activity.findViewById(R.id.btn_sign).performClick();
            TestBackend.until(activity::isFinishing);
            assertFalse(AppConfig.isLoggedIn());
            assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
            assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
        }
    }
}
