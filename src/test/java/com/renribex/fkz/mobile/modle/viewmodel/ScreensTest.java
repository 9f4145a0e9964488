package com.renribex.fkz.mobile.modle.viewmodel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renribex.TestBackend;
import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.*;
import com.renribex.fkz.mobile.modle.fragment.RankFragment;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.UserManager;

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

/** Settings, identity, apprentices and rankings, each started as its own screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private LoginStateEvent event;

    @Subscribe
    public void onEvent(LoginStateEvent e) {
        event = e;
    }

    @Before
    public void setUp() {
        logIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    static void logIn() {
        LogoutEvent user = new LogoutEvent();
        user.id = "7";
        user.token = "tk";
        UserManager.saveUser(user);
        AppConfig.setLogin(true);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent started(Activity act, Class<?> cls) {
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The pager's tabs carry the titles, over pages of the class with TYPE first, first + 1. */
    static void tabs(Activity act, Class<?> page, int first, String... titles) {
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) act.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(titles.length, pages.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertEquals(page, pages.getItem(i).getClass());
            assertEquals(first + i, pages.getItem(i).getArguments().getInt("TYPE"));
        }
    }

    @Test
    public void settingsClearsCacheOpensPagesAndLogsOut() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/user/loginOut", 0, "ok", "{}");
            File cache = RuntimeEnvironment.getApplication().getCacheDir();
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

            AppConfig.setUserType(2);
            act.findViewById(R.id.tv_logout).performClick();
            TestBackend.until(act::isFinishing);
            assertEquals("/user/loginOut?id=7", server.last("/user/loginOut"));
            assertFalse(AppConfig.isLogin());
            assertEquals(0, AppConfig.userType);
            assertNull(UserManager.getUser().id);
            assertFalse(event.loggedIn);
        }
    }

    /** 800 logs out here and closes the screen, 505 opens login on a cleared task, others only tell. */
    @Test
    public void logoutErrorCodes() throws Exception {
        try (TestBackend server = new TestBackend()) {
            for (int code : new int[]{1, 505, 800}) {
                logIn();
                event = null;
                server.answer("/user/loginOut", code, "err" + code, "null");
                Activity act = Robolectric.setupActivity(SettingsActivity.class);
                act.findViewById(R.id.tv_logout).performClick();
                TestBackend.until(() -> ("err" + code).equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(code == 800, act.isFinishing());
                assertEquals(code != 800, AppConfig.isLogin());
                assertEquals(code == 800, event != null && !event.loggedIn);
                if (code == 505) {
                    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(act, LoginActivity.class).getFlags());
                } else {
                    assertNull(shadowOf(act).getNextStartedActivity());
                }
            }
        }
    }

    @Test
    public void identityChecksInputWaitsAndSubmits() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/cash/userIdentify", 0, "ok", "{\"flag\":2,\"respMessage\":\"认证中\"}");
            Activity act = Robolectric.setupActivity(IdentityVerifyActivity.class);
            View submit = act.findViewById(R.id.submit_button);
            submit.performClick();
            assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
            ((TextView) act.findViewById(R.id.name_edit)).setText("张三");
            submit.performClick();
            assertEquals("请等待...", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            submit.performClick();
            assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
            ((TextView) act.findViewById(R.id.id_edit)).setText("110101");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            submit.performClick();
            TestBackend.until(() -> "认证中".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("/cash/userIdentify?userId=7&uid=7&token=tk&idNo=110101&name=张三", server.last("/cash/userIdentify"));
            assertFalse(act.isFinishing());

            server.answer("/cash/userIdentify", 0, "ok", "{\"flag\":1,\"respMessage\":\"认证成功\"}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
}
