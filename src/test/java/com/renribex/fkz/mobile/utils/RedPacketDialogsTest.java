/*
 * Robolectric tests that click through MainActivity's red-packet dialogs against a TestBackend.
 * Each path gets a canned answer: a code, a message and a JSON data string. The tests then check
 * dialog texts, view visibility, which bottom tab is selected, the last query sent to a path and
 * which activity was started. The dialog field tracks ShadowDialog's latest dialog. click and next
 * replace it, and next first holds until a different dialog is shown, since some dialogs appear
 * only after a backend answer.
 */
package com.renribex.fkz.mobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.TestBackend;
import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.modle.activity.MainActivity;
import com.renribex.fkz.mobile.modle.activity.RedPacketRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogsTest {
    /**
     * Dialog under test. It is set straight from ShadowDialog after each show call and replaced by
     * click and next, so assertions read the newest dialog.
     */
    private Dialog dialog;

    @Before
    public void logIn() {
        // Runs before each test. The id 7 is what the expected queries carry as uid=7, and since
        // no token is set here, they read token=null.
        LogoutEvent user = new LogoutEvent();
        user.id = "7";
        UserManager.setUser(user);
        AppConfig.setLoggedIn(true);
    }

    /** Clicks view id of the shown dialog; then waits for the next dialog, if waitNext. */
    private void click(int id, boolean waitNext) throws Exception {
        dialog.findViewById(id).performClick();
        if (waitNext) {
            next();
        }
        // Re-read even without waiting, because some clicks replace the dialog at once: after tv2
        // on the forward result, the latest dialog's title is already 收徒红包.
        dialog = ShadowDialog.getLatestDialog();
    }

    private void next() throws Exception {
        // The wait ends only when the latest dialog is a different instance, so a dialog that
        // arrives after a backend answer is never confused with the one clicked.
        final Dialog shown = dialog;
        TestBackend.until(() -> ShadowDialog.getLatestDialog() != shown);
        dialog = ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String started(MainActivity act) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next started activity rather than the same one twice.
        return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void openAndForwardPacketsLeadToClaimAndRecord() throws Exception {
        try (TestBackend server = new TestBackend()) {
            // The amount 5 is what turns into the title 恭喜你获得5元转发红包 once iv_open's request is
            // answered.
            server.answer("/redpack/fwprocess", 0, "ok", "{\"amount\":\"5\",\"status\":2}");
            server.answer("/redpack/fwGetRedpack", 0, "ok", "{}");
            server.answer("/redpack/approcess", 0, "ok", "{\"step\":1,\"status\":1}");
            MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
            RedPacketDialogs.showForwardRedPacket(act);
            dialog = ShadowDialog.getLatestDialog();
            assertEquals("转发红包", text(R.id.tv_title));
            click(R.id.iv_open, true);
            assertEquals("恭喜你获得5元转发红包", text(R.id.tv_title));
            click(R.id.tv2, false);
            assertEquals("收徒红包", text(R.id.tv_title));
            click(R.id.iv_open, true);
            // Only the approcess query carries dev=4 in these expectations; the forward paths send
            // just uid and token.
            assertEquals("/redpack/approcess?uid=7&token=null&dev=4", server.last("/redpack/approcess"));
            // With step 1 in the answer, tv_shouming stays hidden; the second test answers step 3
            // and expects it visible.
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_shouming).getVisibility());

            RedPacketDialogs.showOpenRedPacket(act);
            dialog = ShadowDialog.getLatestDialog();
            click(R.id.iv_open, true);
            click(R.id.tv1, false);
            assertEquals("领取红包", text(R.id.tv1));
            click(R.id.tv1, true);
            assertEquals("/redpack/fwGetRedpack?uid=7&token=null", server.last("/redpack/fwGetRedpack"));
            click(R.id.tv1, false);
            assertEquals(RedPacketRecordActivity.class.getName(), started(act));
        }
    }

    @Test
    public void homePacketsSelectTabsAndClaimApprenticePacket() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/redpack/queryRedpack", 0, "ok", "{\"firstRedpackStatus\":1,\"secondRedpackStatus\":1}");
            server.answer("/redpack/approcess", 0, "ok", "{\"step\":3,\"status\":1}");
            server.answer("/redpack/fwprocess", 0, "ok", "{\"status\":2}");
            server.answer("/redpack/fwGetRedpack", 0, "ok", "{}");
            server.answer("/redpack/apGetRedpack", 0, "ok", "{\"money\":\"20.00\"}");
            final MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup bar = act.findViewById(R.id.bottom_tab_bar);
            // Holds until second_redpack_layout is shown, so its image can be clicked before the
            // first performClick.
            TestBackend.until(() -> act.findViewById(R.id.second_redpack_layout).isShown());

            act.findViewById(R.id.second_redpack_image).performClick();
            next();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_shouming).getVisibility());
            click(R.id.tv1, false);
            // Child 2 of the bottom tab bar is selected after the apprentice dialog's tv1, and
            // child 0 after the forward dialog's tv1 below.
            assertTrue(bar.getChildAt(2).isSelected());

            act.findViewById(R.id.first_redpack_image).performClick();
            next();
            click(R.id.tv1, true);
            assertTrue(bar.getChildAt(0).isSelected());
            assertEquals("/redpack/fwGetRedpack?uid=7&token=null", server.last("/redpack/fwGetRedpack"));

            // The answer is registered again with status 2; after that, the same image opens a
            // dialog offering 领取红包.
            server.answer("/redpack/approcess", 0, "ok", "{\"step\":3,\"status\":2}");
            act.findViewById(R.id.second_redpack_image).performClick();
            next();
            assertEquals("领取红包", text(R.id.tv1));
            click(R.id.tv1, true);
            assertEquals("20.00", text(R.id.tv_money));
            assertEquals("飞快赚红包已到账", text(R.id.tv_content));
            click(R.id.tv1, false);
            assertEquals(RedPacketRecordActivity.class.getName(), started(act));
        }
    }

    @Test
    public void code800ClearsLoginAnd505OpensLogin() throws Exception {
        try (TestBackend server = new TestBackend()) {
            final MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
            server.answer("/redpack/approcess", 505, "请重新登录", "null");
            RedPacketDialogs.showApProcess(act);
            // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
            // below still finds it.
            TestBackend.until(() -> shadowOf(act).peekNextStartedActivity() != null);
            Intent intent = shadowOf(act).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
            // After code 505 the login flag is still set, unlike code 800 below.
            assertTrue(AppConfig.isLoggedIn());

            server.answer("/redpack/fwprocess", 800, "登录已失效", "null");
            RedPacketDialogs.showFwProcessWithTab(act, act.findViewById(R.id.bottom_tab_bar));
            // Code 800 logs out instead: the flag goes false and the stored user's id is cleared.
            TestBackend.until(() -> !AppConfig.isLoggedIn());
            assertNull(UserManager.getUser().id);
        }
    }
}
