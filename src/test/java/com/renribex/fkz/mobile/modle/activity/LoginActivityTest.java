/*
 * Robolectric tests of the fkz LoginActivity. enter() starts the screen, types the phone and
 * password, taps login and returns the activity for checks. The tests cover the login request and
 * stored user, input validation that sends nothing, the 505 reply, and the agreement and about
 * links. @Before clears the login flag so each test starts logged out.
 */
package com.renribex.fkz.mobile.modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.renribex.TestBackend;
import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Holds the last LoginStateEvent seen while this object is registered on the EventBus.
     */
    private LoginStateEvent event;

    @Before
    public void logOut() {
        AppConfig.setLoggedIn(false);
    }

    @Subscribe
    public void onLoginState(LoginStateEvent e) {
        event = e;
    }

    private LoginActivity enter(String phone, String password) {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) act.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) act.findViewById(R.id.et_password)).setText(password);
        act.findViewById(R.id.btn_login).performClick();
        return act;
    }

    @Test
    public void loginPostsAndStoresUser() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/user/login", 0, "ok", "{\"id\":\"42\",\"token\":\"tk\",\"step\":3}");
            EventBus.getDefault().register(this);
            // The spaces around the phone number must be gone from the request, as the pattern
            // below requires.
            final LoginActivity act = enter(" 13800000000 ", "123456");
            TestBackend.until(() -> act.isFinishing());
            EventBus.getDefault().unregister(this);
            // The password is sent as a fixed 32-character hex string rather than as typed;
            // deviceId may be any value.
            assertTrue(server.last("/user/login").matches("/user/login\\?phone=13800000000"
                    + "&password=e14fcd72fc01736928c70c08a0328de5&deviceId=.*&packageName=com.renribex.fkz.mobile"));
            assertTrue(AppConfig.isLoggedIn());
            // The id stays the string "42" because the JSON answer gives it quoted.
            assertEquals("42", UserManager.getUser().id);
            assertEquals(3, AppConfig.step);
            assertTrue(event.loggedIn);
        }
    }

    @Test
    public void badInputSendsNothingAnd505OpensLogin() throws Exception {
        try (TestBackend server = new TestBackend()) {
            // Each case lists phone, password and expected toast: an empty phone, a wrong first
            // digit, ten digits and a blank password are all refused before any request.
            String[][] cases = {{"", "1", "请输入手机号码"}, {"23800000000", "1", "手机号码格式有误"},
                    {"1380000000", "1", "手机号码格式有误"}, {"13800000000", " ", "请输入密码"}};
            for (String[] c : cases) {
                assertFalse(enter(c[0], c[1]).isFinishing());
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            }
            // Waits so that any request fired in the background would have reached the server
            // before checking that none arrived.
            Thread.sleep(200);
            assertTrue(server.requests.isEmpty());

            server.answer("/user/login", 505, "请重新登录", "null");
            LoginActivity act = enter("13800000000", "123456");
            TestBackend.until(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
            Intent intent = shadowOf(act).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            // 505 restarts LoginActivity as a fresh task after toasting the server message.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        }
    }

    @Test
    public void agreementOpensWebDialogAndAboutOpensWebPage() {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        act.findViewById(R.id.tv_agreement).performClick();
        // The agreement opens a dialog in place, while about finishes this screen and starts
        // WebActivityLauncher with TYPE 1.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        act.findViewById(R.id.tv_about).performClick();
        assertTrue(act.isFinishing());
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(WebActivityLauncher.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("TYPE", 0));
    }
}
