package com.renribex.dmz.mobile.modle.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.renribex.TestBackend;
import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.event.LoginStateEvent;
import com.renribex.dmz.mobile.modle.activity.MainActivity;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryPresenterTest {
    private final List<LoginStateEvent> events = new ArrayList<>();

    @Subscribe
    public void onLoginState(LoginStateEvent event) {
        events.add(event);
    }

    @Test
    public void startShowsOneVideoListTabPerCategoryInServerOrder() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/video/getCategorys", 0, "ok", "[{\"id\":5,\"categoryName\":\"搞笑\"},{\"id\":9,\"categoryName\":\"美食\"}]");
            server.answer("/video/getContentListByType", 0, "ok", "{\"dataList\":[]}");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final TabLayout tabs = activity.findViewById(R.id.tab_layout);
            TestBackend.until(() -> tabs.getTabCount() == 2 && server.requests.size() == 3);
            assertEquals("搞笑", tabs.getTabAt(0).getText());
            assertEquals("美食", tabs.getTabAt(1).getText());
            String lists = server.requests.toString();
            assertTrue(lists, lists.contains("categoryId=5&") && lists.contains("categoryId=9&"));
        }
    }

    @Test
    public void sessionGoneLogsOutAndCloses() throws Exception {
        UserInfoPojo user = new UserInfoPojo();
        user.id = 7;
        UserManager.setUser(user);
        AppConfig.setLoggedIn(true);
        EventBus.getDefault().register(this);
        try (TestBackend server = new TestBackend()) {
            server.answer("/video/getCategorys", 800, "登录已失效", "null");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestBackend.until(activity::isFinishing);
            assertFalse(AppConfig.isLoggedIn());
            assertEquals(0, UserManager.getUser().id);
            assertEquals(1, events.size());
            assertFalse(events.get(0).login);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
