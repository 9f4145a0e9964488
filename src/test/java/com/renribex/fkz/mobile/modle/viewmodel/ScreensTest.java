/*
 * Robolectric tests that launch whole screens, and MainActivity's bottom tabs, against a local
 * TestBackend. They drive the screens by clicks and check the figures shown, the query strings
 * sent, toasts, started activities, dialogs, shares and login state. setUp logs in user 7 with
 * token tk and registers the test on the default EventBus, so a posted LoginStateEvent lands in
 * the event field. tearDown unregisters it so the bus does not keep the instance. Helpers lay out
 * RecyclerViews to reach their rows, and later() advances the main looper past throttled buttons.
 * ZXing decodes the QR codes drawn on generated poster bitmaps.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renribex.TestBackend;
import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.*;
import com.renribex.fkz.mobile.modle.fragment.HotListFragment;
import com.renribex.fkz.mobile.modle.fragment.RankFragment;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.UserManager;
import com.renribex.fkz.mobile.widget.BottomTabBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The screens of settings, identity, apprentices and rankings, started on their own, and the home
 * tabs 热点新闻, 活动 and 收徒赚钱, reached from the launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Last LoginStateEvent received; it stays null until one is posted. The settings test resets
     * it to null before its second logout.
     */
    private LoginStateEvent event;

    @Subscribe
    public void onEvent(LoginStateEvent e) {
        event = e;
    }

    @Before
    public void setUp() {
        logIn();
        // Registers after logIn, so events posted by logging in here are not recorded. Only events
        // during the test body reach the field.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * UserManager and AppConfig hold static state that outlives a test. Tests call this again
     * after a logout has cleared the user id and login flag.
     */
    private static void logIn() {
        LogoutEvent user = new LogoutEvent();
        user.id = "7";
        user.token = "tk";
        UserManager.setUser(user);
        AppConfig.setLoggedIn(true);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent and fails on a NullPointerException if none was started.
     */
    private static Intent started(Activity act, Class<?> cls) {
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The pager's tabs carry the titles, over pages of the class with TYPE first, first + 1. */
    private static void tabs(Activity act, Class<?> page, int first, String... titles) {
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) act.findViewById(R.id.view_pager)).getAdapter();
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            // getItem is called directly on the adapter to read each page's class and TYPE
            // argument. For example, first 1 with two titles expects TYPE 1 and 2.
            assertEquals(page, pages.getItem(i).getClass());
            assertEquals(first + i, pages.getItem(i).getArguments().getInt("TYPE"));
        }
    }

    @Test
    public void settingsClearsCacheOpensPagesAndLogsOut() throws Exception {
        try (TestBackend server = new TestBackend()) {
            File cache = RuntimeEnvironment.getApplication().getCacheDir();
            // A 2048-byte file in the cache directory should show as "2.0KB", and after clearing
            // as "0.0Byte" with the directory empty.
            Files.write(new File(cache, "a").toPath(), new byte[2048]);
            Activity act = Robolectric.setupActivity(SettingsActivity.class);
            View cacheItem = act.findViewById(R.id.cache_item);
            assertEquals("2.0KB", text(cacheItem, R.id.fkz_item_subtitle));
            cacheItem.performClick();
            assertEquals("0.0Byte", text(cacheItem, R.id.fkz_item_subtitle));
            assertEquals(0, cache.list().length);
            assertEquals("1.0.0", text(act.findViewById(R.id.version_item), R.id.fkz_item_subtitle));
            act.findViewById(R.id.feedback_item).performClick();
            started(act, FeedbackActivity.class);
            act.findViewById(R.id.about_item).performClick();
            assertEquals(1, started(act, WebActivityLauncher.class).getIntExtra("TYPE", 0));

            // Codes 1 and 505 both show the server message, keep the user logged in and leave the
            // screen open. The code variable is effectively final per iteration, so the lambda can
            // capture it.
            for (int code : new int[]{1, 505}) {
                server.answer("/user/loginOut", code, "err" + code, "null");
                act.findViewById(R.id.tv_logout).performClick();
                TestBackend.until(() -> ("err" + code).equals(ShadowToast.getTextOfLatestToast()));
                assertTrue(AppConfig.isLoggedIn() && !act.isFinishing());
            }
            // Across the two failures exactly one activity is queued, LoginActivity with
            // NEW_TASK|CLEAR_TASK; the next assertion proves there is no second one.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(act, LoginActivity.class).getFlags());
            assertNull(shadowOf(act).getNextStartedActivity());
            // Set to 2 so the check after a successful logout proves the user type is reset to 0.
            AppConfig.setUserType(2);
            server.answer("/user/loginOut", 0, "ok", "{}");
            act.findViewById(R.id.tv_logout).performClick();
            TestBackend.until(act::isFinishing);
            // The logout request carries only id=7, unlike most endpoints here, which also send
            // uid and token.
            assertEquals("/user/loginOut?id=7", server.last("/user/loginOut"));
            assertFalse(AppConfig.isLoggedIn());
            assertEquals(0, AppConfig.userType);
            assertNull(UserManager.getUser().id);
            assertFalse(event.loggedIn);

            logIn();
            event = null;
            server.answer("/user/loginOut", 800, "gone", "null");
            // A fresh SettingsActivity is needed because the first one is already finishing.
            Activity again = Robolectric.setupActivity(SettingsActivity.class);
            again.findViewById(R.id.tv_logout).performClick();
            TestBackend.until(again::isFinishing);
            assertFalse(AppConfig.isLoggedIn());
            assertFalse(event.loggedIn);
        }
    }

    private static void later() {
        // Advances the main looper clock by one second, running delayed tasks. This moves past the
        // identity screen's short block on repeated submits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void identityChecksInputWaitsAndSubmits() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/cash/userIdentify", 0, "ok", "{\"flag\":2,\"respMessage\":\"认证中\"}");
            Activity act = Robolectric.setupActivity(IdentityVerifyActivity.class);
            View submit = act.findViewById(R.id.submit_button);
            submit.performClick();
            // Even this failed check starts the wait, so the immediate next click is answered with
            // "请等待..." and not with the next validation message.
            assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
            ((TextView) act.findViewById(R.id.name_edit)).setText("张三");
            submit.performClick();
            assertEquals("请等待...", ShadowToast.getTextOfLatestToast());
            later();
            submit.performClick();
            assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
            ((TextView) act.findViewById(R.id.id_edit)).setText("110101");
            later();
            submit.performClick();
            TestBackend.until(() -> "认证中".equals(ShadowToast.getTextOfLatestToast()));
            // The request sends the ID number and name after the user fields.
            assertEquals("/cash/userIdentify?userId=7&uid=7&token=tk&idNo=110101&name=张三", server.last("/cash/userIdentify"));
            // flag 2 only shows respMessage and keeps the screen open, while flag 1 below shows it
            // and finishes the screen.
            assertFalse(act.isFinishing());

            server.answer("/cash/userIdentify", 0, "ok", "{\"flag\":1,\"respMessage\":\"认证成功\"}");
            later();
            submit.performClick();
            TestBackend.until(act::isFinishing);
            assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void apprenticesShowFiguresAndInvite() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/user/selectApprenticeInfo", 0, "ok",
                    "{\"apprenticeCount\":3,\"todayIncome\":1.5,\"totalIncome\":20,\"monthIncome\":8}");
            Activity act = Robolectric.setupActivity(ApprenticeActivity.class);
            View root = act.getWindow().getDecorView();
            // Figures load asynchronously on start. This waits for the count, and the rest arrive
            // from the same reply.
            TestBackend.until(() -> text(root, R.id.tv_apprentice_count).equals("3"));
            assertEquals("1.5", text(root, R.id.tv_today_income));
            assertEquals("20", text(root, R.id.tv_total_income));
            assertEquals("8", text(root, R.id.tv_month_income));
            assertEquals("/user/selectApprenticeInfo?id=7&uid=7&token=tk", server.last("/user/selectApprenticeInfo"));
            act.findViewById(R.id.btn_invite).performClick();
            started(act, ApprenticeDetailActivity.class);
        }
    }

    @Test
    public void rankingsHaveTwoTabs() {
        tabs(Robolectric.setupActivity(RankActivity.class), RankFragment.class, 0, "收益排行版", "收徒排行版");
    }

    /**
     * Expected share link: the server's shareUrl with masterId set to the logged-in id 7.
     */
    private static final String URL = "http://s.example/r?masterId=7";

    private static MainActivity home(TestBackend server, int tab) {
        // Gives the red-pack query an empty success answer before MainActivity launches.
        server.answer("/redpack/queryRedpack", 0, "ok", "{}");
        MainActivity act = Robolectric.setupActivity(MainActivity.class);
        tab(act, tab).performClick();
        return act;
    }

    /**
     * Child i of the bottom bar. The tests use index 0 for the hot list, 1 for the rewards list
     * and 2 for the invite page.
     */
    private static View tab(Activity act, int i) {
        return ((BottomTabBar) act.findViewById(R.id.bottom_tab_bar)).getChildAt(i);
    }

    private static long count(TestBackend server, String path) {
        // Matches on path plus "?", so /act/everyday/list is not confused with /act/everyday/take,
        // and a request with no query string is not counted.
        return server.requests.stream().filter(r -> r.startsWith(path + "?")).count();
    }

    /** The view id of row i of the list, laid out. */
    private static View row(Activity act, int list, int i, int id) {
        RecyclerView rv = act.findViewById(list);
        // Lays out again on every call, so rows bound since the last look exist. A row outside the
        // laid-out area has no holder and fails with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private static String rowText(Activity act, int list, int i, int id) {
        return ((TextView) row(act, list, i, id)).getText().toString();
    }

    /** The text of the QR code drawn at x, y on the poster. */
    private static String qr(Bitmap poster, int x, int y, int size) throws Exception {
        int[] pixels = new int[size * size];
        // Copies the size by size square at x, y into pixels, with a stride of size. ZXing's
        // decode throws if it finds no code there.
        poster.getPixels(pixels, 0, size, x, y, size, size);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)))).getText();
    }

    @Test
    public void rewardsListTakeAndActions() throws Exception {
        try (TestBackend server = new TestBackend()) {
            // Five items: status 0, 1, 2 with types 1, 2, 3, and two items carrying only status 1.
            server.answer("/act/everyday/list", 0, "ok", "[{\"id\":11,\"amount\":\"0.5\",\"bonus\":\"1\",\"status\":0,\"type\":1},"
                    + "{\"id\":12,\"status\":1,\"type\":2},{\"id\":13,\"status\":2,\"type\":3},{\"status\":1},{\"status\":1}]");
            server.answer("/act/everyday/take", 0, "ok", "{\"remark\":\"领取成功\"}");
            MainActivity act = home(server, 1);
            int list = R.id.recycler_view;
            TestBackend.until(() -> ((RecyclerView) act.findViewById(list)).getAdapter() != null);
            assertEquals("/act/everyday/list?userId=7&uid=7&token=tk", server.last("/act/everyday/list"));
            // Status 0 and 2 both show the take label and status 1 shows taken. Type 1 maps to
            // share, type 2 to withdraw, and type 3 or absent to 收徒.
            String[] take = {"领    取", "已领取", "领    取", "已领取", "已领取"};
            String[] action = {"去分享", "去提现", "去收徒", "去收徒", "去收徒"};
            for (int i = 0; i < 5; i++) {
                assertEquals(take[i], rowText(act, list, i, R.id.btn_take));
                assertEquals(action[i], rowText(act, list, i, R.id.btn_action));
                // Only the last two items, which carry no id or type, show the note.
                assertEquals(i >= 3 ? "备注：好友完成一次阅读收益即可！" : "", rowText(act, list, i, R.id.tv_note));
            }
            assertEquals("0.5", rowText(act, list, 0, R.id.tv_amount));
            assertEquals("1", rowText(act, list, 0, R.id.tv_bonus));

            // Status 1 answers "already taken" and status 2 "not reached" locally; neither click
            // sends a take request.
            row(act, list, 1, R.id.btn_take).performClick();
            assertEquals("红包已领取！", ShadowToast.getTextOfLatestToast());
            row(act, list, 2, R.id.btn_take).performClick();
            assertEquals("未达成领取标准！", ShadowToast.getTextOfLatestToast());
            row(act, list, 0, R.id.btn_take).performClick();
            // A successful take reloads the list, so a second list request marks completion, after
            // which the take query and reward dialog are checked.
            TestBackend.until(() -> count(server, "/act/everyday/list") == 2);
            assertEquals("/act/everyday/take?uid=7&token=tk&activityId=11", server.last("/act/everyday/take"));
            assertEquals("领取成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

            act.findViewById(R.id.tv_user).performClick();
            started(act, MyInfoActivity.class);
            row(act, list, 1, R.id.btn_action).performClick();
            started(act, WithdrawActivity.class);
            // The share action switches to tab 0. Returning to tab 1 reloads the list, which makes
            // the third list request.
            row(act, list, 0, R.id.btn_action).performClick();
            assertTrue(tab(act, 0).isSelected());
            tab(act, 1).performClick();
            TestBackend.until(() -> count(server, "/act/everyday/list") == 3);
            row(act, list, 2, R.id.btn_action).performClick();
            assertTrue(tab(act, 2).isSelected());
            tab(act, 1).performClick();
            act.findViewById(R.id.tv_task_tab).performClick();
            assertTrue(tab(act, 2).isSelected());

            // While logged out, both row buttons, the user link and the task tab each start
            // AuthActivity instead of acting.
            AppConfig.setLoggedIn(false);
            for (View v : new View[]{row(act, list, 0, R.id.btn_take), row(act, list, 0, R.id.btn_action),
                    act.findViewById(R.id.tv_user), act.findViewById(R.id.tv_task_tab)}) {
                v.performClick();
                started(act, AuthActivity.class);
            }

            logIn();
            // Code 800 on the reload logs the user out, shows the message and leaves the latest
            // dialog hidden.
            server.answer("/act/everyday/list", 800, "gone", "null");
            tab(act, 0).performClick();
            tab(act, 1).performClick();
            TestBackend.until(() -> !AppConfig.isLoggedIn());
            assertTrue(ShadowToast.showedToast("gone"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void inviteLoadsSharesAndLists() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/apprentice/statis", 0, "ok", "{\"totalIncome\":\"9\",\"todayIncome\":\"1\",\"teamCount\":\"4\",\"id\":\"7\","
                    + "\"directCount\":\"3\",\"indirectCount\":\"2\",\"teamIncome\":\"5\",\"shareCount\":\"6\"}");
            server.answer("/apprentice/getApprentUrl", 0, "ok", "{\"shareUrl\":\"http://s.example/r\"}");
            server.answer("/user/getApprenticeDynamic", 0, "ok", "[{\"id\":\"21\",\"name\":\"小明\",\"amount\":5},{\"amount\":-3}]");
            // Launched logged out, so the two links below go to AuthActivity. No request at all
            // reaches the backend, not even the red-pack query home answered.
            AppConfig.setLoggedIn(false);
            MainActivity act = home(server, 2);
            for (int id : new int[]{R.id.tv_my_apprentices, R.id.tv_apprentice_rank}) {
                act.findViewById(id).performClick();
                started(act, AuthActivity.class);
            }
            assertTrue(server.requests.isEmpty());
            logIn();
            // Switching away and back reloads the invite page now that the user is logged in.
            tab(act, 0).performClick();
            tab(act, 2).performClick();
            View root = act.getWindow().getDecorView();
            TestBackend.until(() -> text(root, R.id.tv_share_text).length() > 0 && text(root, R.id.tv_share_count).equals("6")
                    && ((RecyclerView) act.findViewById(R.id.rv_income)).getAdapter() != null);
            int[] ids = {R.id.tv_total_income, R.id.tv_today_income, R.id.tv_team_count, R.id.tv_user_id, R.id.tv_direct_count,
                    R.id.tv_indirect_count, R.id.tv_invite_code, R.id.tv_team_income};
            // Each figure is shown exactly as received. The invite code shows the id, "7", like
            // the user id field.
            String[] figures = {"9", "1", "4", "7", "3", "2", "7", "5"};
            for (int i = 0; i < ids.length; i++) {
                assertEquals(figures[i], text(root, ids[i]));
            }
            assertEquals("/apprentice/statis?uid=7&token=tk", server.last("/apprentice/statis"));
            assertTrue(text(root, R.id.tv_share_text).endsWith("点击链接注册开始赚钱！" + URL));
            act.findViewById(R.id.btn_copy_apprentice_text).performClick();
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the apprentice text, which embeds the share link followed by "（".
            // The clipboard is then compared to that view.
            assertTrue(text(root, R.id.tv_apprentice_text).startsWith("帮我点下吧，咱俩都有钱。当天提现，秒到账" + URL + "（"));
            assertEquals(text(root, R.id.tv_apprentice_text), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            act.findViewById(R.id.btn_share).performClick();
            Dialog share = ShadowDialog.getLatestDialog();
            share.findViewById(R.id.wx_pyq).performClick();
            assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.last.platform);
            assertEquals(URL, ShareAction.last.web.url);
            assertFalse(share.isShowing());
            act.findViewById(R.id.btn_ssr).performClick();
            ImageView ssr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_back);
            // The first poster is shown in a dialog. Its QR code at the given position and size
            // must decode to the share link.
            assertEquals(URL, qr(((BitmapDrawable) ssr.getDrawable()).getBitmap(), 226, 826, 240));
            // Each row is one button plus the x, y and size where its poster's QR code is read.
            // Every button shares the poster as an image to WEIXIN.
            int[][] posters = {{R.id.btn_save_ssr, 226, 826, 240}, {R.id.btn_qr1, 250, 960, 240}, {R.id.btn_qr2, 270, 1000, 220}, {R.id.btn_qr3, 250, 1000, 240}};
            for (int[] p : posters) {
                ShareAction.last = null;
                act.findViewById(p[0]).performClick();
                assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
                assertEquals(URL, qr((Bitmap) ShareAction.last.image.source, p[1], p[2], p[3]));
            }

            assertEquals("21", rowText(act, R.id.rv_income, 0, R.id.tv_id));
            assertEquals("小明", rowText(act, R.id.rv_income, 0, R.id.tv_name));
            // A positive amount gets a "+" prefix; a negative one keeps only its own sign.
            assertEquals("+5", rowText(act, R.id.rv_income, 0, R.id.tv_amount));
            assertEquals("-3", rowText(act, R.id.rv_income, 1, R.id.tv_amount));
            act.findViewById(R.id.tv_my_apprentices).performClick();
            // Both links open ApprenticeDetailActivity, with TYPE 0 for my apprentices and TYPE 1
            // for the ranking.
            assertEquals(0, started(act, ApprenticeDetailActivity.class).getIntExtra("TYPE", -1));
            act.findViewById(R.id.tv_apprentice_rank).performClick();
            assertEquals(1, started(act, ApprenticeDetailActivity.class).getIntExtra("TYPE", -1));
            act.findViewById(R.id.tv_instructions).performClick();
            started(act, InstructionsActivity.class);

            // An empty dynamic list shows the empty notice and hides the list after the tab
            // reload.
            server.answer("/user/getApprenticeDynamic", 0, "ok", "[]");
            tab(act, 0).performClick();
            tab(act, 2).performClick();
            TestBackend.until(() -> act.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
            assertEquals("暂无数据", text(root, R.id.tv_empty));
            assertEquals(View.GONE, act.findViewById(R.id.rv_income).getVisibility());
        }
    }

    @Test
    public void hotListHasTwoTabs() throws Exception {
        try (TestBackend server = new TestBackend()) {
            // The hot list tabs start at TYPE 1, while the ranking tabs start at TYPE 0.
            tabs(home(server, 0), HotListFragment.class, 1, "必转", "热门排行");
        }
    }
}
