/*
 * Robolectric tests of the fkz MainActivity with a logged-in user (id 7, token tk) stored by
 * @Before. The first test walks through the bottom tabs, the invite link copied to the clipboard
 * with the user's masterId, the two red packet rows and their hiding on status 0, and the
 * fragments after recreation. The second test checks that code 800 clears the login and 505
 * restarts LoginActivity as a new task.
 */
package com.renribex.fkz.mobile.modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.support.v4.app.Fragment;

import com.renribex.TestBackend;
import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void logIn() {
        // UserManager stores a LogoutEvent as its user, and here id and token are strings.
        LogoutEvent user = new LogoutEvent();
        user.id = "7";
        user.token = "tk";
        UserManager.setUser(user);
        AppConfig.setLoggedIn(true);
    }

    @Test
    public void startShowsTabsInviteTextAndPackets() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/apprentice/getApprentUrl", 0, "ok", "{\"url\":\"https://x.cn/i\"}");
            server.answer("/redpack/queryRedpack", 0, "ok", "{\"firstRedpackProgress\":100,\"firstRedpackStatus\":1,"
                    + "\"secondRedpackProgress\":40,\"secondRedpackStatus\":1}");
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity act = controller.get();
            ViewGroup bar = act.findViewById(R.id.bottom_tab_bar);
            String[] titles = {"热点新闻", "活动", "收徒赚钱", "个人中心"};
            assertEquals(4, bar.getChildCount());
            for (int i = 0; i < 4; i++) {
                ViewGroup tab = (ViewGroup) bar.getChildAt(i);
                assertEquals(titles[i], ((TextView) tab.getChildAt(1)).getText().toString());
                // Only the first tab starts out selected.
                assertEquals(i == 0, tab.isSelected());
            }

            final ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
            // The invite link reaches the clipboard only after /apprentice/getApprentUrl is
            // answered, so the test waits for a primary clip.
            TestBackend.until(() -> clipboard.hasPrimaryClip());
            // The copied text ends with the server's url followed by ?masterId= and the user id 7.
            assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("https://x.cn/i?masterId=7"));
            final TextView first = act.findViewById(R.id.first_progress_text);
            TestBackend.until(() -> first.length() > 0);
            // An exact match: the request carries only uid and token, in this order.
            assertEquals("/redpack/queryRedpack?uid=7&token=tk", server.last("/redpack/queryRedpack"));
            assertEquals("当前进度：100%", first.getText().toString());
            assertEquals("当前进度：40%", act.<TextView>findViewById(R.id.second_progress_text).getText().toString());
            assertEquals(40, act.<ProgressBar>findViewById(R.id.second_progress_bar).getProgress());
            assertEquals(View.VISIBLE, act.findViewById(R.id.first_redpack_layout).getVisibility());
            // getCreatedFromResId tells which drawable resource the image shows for a first packet
            // at progress 100 with status 1.
            assertEquals(R.mipmap.ic_home_dialog_c, shadowOf(act.<ImageView>findViewById(R.id.first_redpack_image).getDrawable()).getCreatedFromResId());
            assertEquals(View.VISIBLE, act.findViewById(R.id.second_redpack_layout).getVisibility());

            // Both statuses at 0, with no progress fields, must hide both packet rows after the
            // refetch on resume.
            server.answer("/redpack/queryRedpack", 0, "ok", "{\"firstRedpackStatus\":0,\"secondRedpackStatus\":0}");
            controller.pause().resume();
            TestBackend.until(() -> act.findViewById(R.id.first_redpack_layout).getVisibility() == View.GONE);
            assertEquals(View.GONE, act.findViewById(R.id.second_redpack_layout).getVisibility());

            // Tab 1 is selected before recreate; after recreation exactly one fragment must be
            // visible, not all of them.
            bar.getChildAt(1).performClick();
            int shown = 0;
            for (Fragment fragment : controller.recreate().get().getSupportFragmentManager().getFragments()) {
                shown += fragment.isHidden() ? 0 : 1;
            }
            assertEquals(1, shown);
        }
    }

    @Test
    public void code800ClearsLoginAnd505OpensLogin() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/apprentice/getApprentUrl", 505, "请重新登录", "null");
            server.answer("/redpack/queryRedpack", 800, "登录已失效", "null");
            MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
            // 800 on /redpack/queryRedpack clears the flag and the user id and shows the message;
            // showedToast searches all toasts shown, so a later toast does not mask it.
            TestBackend.until(() -> !AppConfig.isLoggedIn());
            assertNull(UserManager.getUser().id);
            assertTrue(ShadowToast.showedToast("登录已失效"));
            // 505 on /apprentice/getApprentUrl separately starts LoginActivity.
            TestBackend.until(() -> shadowOf(act).peekNextStartedActivity() != null);
            Intent intent = shadowOf(act).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        }
    }
}
