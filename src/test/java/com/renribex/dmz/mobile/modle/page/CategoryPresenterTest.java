/*
 * Robolectric tests of the dmz home screen. Category tabs come from /video/getCategorys, and each
 * tab's list comes from /video/getContentListByType in pages of ten. start() registers the
 * category answer and launches MainActivity, while page(n) builds a ten-item page titled from vn
 * upward. Paging, refresh, the first-page error view and the server codes 505 and 800 are traced
 * through the adapter, toasts, started intents and the login state.
 */
package com.renribex.dmz.mobile.modle.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.TestBackend;
import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.event.LoginStateEvent;
import com.renribex.dmz.mobile.modle.activity.MainActivity;
import com.renribex.dmz.mobile.modle.activity.TitlesActivity;
import com.renribex.dmz.mobile.modle.adapter.VideoAdapter;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The dmz home: category tabs, each a video list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPresenterTest {
    /**
     * Holds the last LoginStateEvent posted on the EventBus, captured only while this test object
     * is registered.
     */
    private LoginStateEvent event;

    @Subscribe
    public void onLoginState(LoginStateEvent event) {
        this.event = event;
    }

    private static MainActivity start(TestBackend server, String categories) {
        server.answer("/video/getCategorys", 0, "ok", categories);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String page(int from) {
        StringBuilder list = new StringBuilder();
        // Example: page(21) yields titles v21 to v30, joined by commas with none before the first.
        for (int i = from; i < from + 10; i++) {
            list.append(i == from ? "" : ",").append("{\"title\":\"v").append(i).append("\"}");
        }
        return "{\"dataList\":[" + list + "]}";
    }

    @Test
    public void tabsAreTheServerCategoriesInOrderEachAVideoListOfItsId() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/video/getContentListByType", 0, "ok", "{\"dataList\":[]}");
            MainActivity activity = start(server, "[{\"id\":5,\"categoryName\":\"搞笑\"},{\"id\":9,\"categoryName\":\"美食\"}]");
            TabLayout tabs = activity.findViewById(R.id.tab_layout);
            // Expects three requests: the category list plus one first page for each of the two
            // tabs.
            TestBackend.until(() -> tabs.getTabCount() == 2 && server.requests.size() == 3);
            assertEquals("搞笑", tabs.getTabAt(0).getText());
            assertEquals("美食", tabs.getTabAt(1).getText());
            String lists = server.requests.toString();
            // The trailing & keeps categoryId=5 from matching an id such as 50; the request list
            // is passed as the failure message.
            assertTrue(lists, lists.contains("categoryId=5&") && lists.contains("categoryId=9&"));
        }
    }

    @Test
    public void videoListPagesRefreshesAndAppendsAtTheEnd() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/video/getContentListByType", 0, "ok", page(1));
            MainActivity activity = start(server, "[{\"id\":4,\"categoryName\":\"推荐\"}]");
            TestBackend.until(() -> activity.findViewById(R.id.recycler_view) != null);
            // The view found by recycler_view is a container: its first child is cast to
            // SwipeRefreshLayout below, and that layout's child 1 is the RecyclerView.
            ViewGroup refresh = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(0);
            RecyclerView recycler = (RecyclerView) refresh.getChildAt(1);
            VideoAdapter adapter = (VideoAdapter) recycler.getAdapter();
            TestBackend.until(() -> adapter.getCount() == 10);
            assertTrue(server.last("/video/getContentListByType").contains("categoryId=4&pageNo=1&pageSize=10"));

            server.answer("/video/getContentListByType", 0, "ok", page(21));
            // onRefresh is invoked through the private mListener field of SwipeRefreshLayout, as a
            // swipe gesture would trigger it.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            TestBackend.until(() -> "v21".equals(adapter.getItem(0).title));
            // A refresh replaces the list instead of appending: still ten items, now starting at
            // v21.
            assertEquals(10, adapter.getCount());

            server.answer("/video/getContentListByType", 0, "ok", page(31));
            // Scrolling to the last row loads page 2, which is appended after the first ten rows.
            recycler.scrollToPosition(10);
            TestBackend.until(() -> adapter.getCount() == 20);
            assertTrue(server.last("/video/getContentListByType").contains("pageNo=2"));
            assertEquals("v31", adapter.getItem(10).title);

            // A failed load at the end only shows a toast. Scrolling to the top, waiting until row
            // 20 is detached, then scrolling down again retries and asks for page 3, so the failed
            // page was not counted.
            server.answer("/video/getContentListByType", 1, "网络错误", "null");
            recycler.scrollToPosition(20);
            TestBackend.until(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
            server.answer("/video/getContentListByType", 0, "ok", page(41));
            recycler.scrollToPosition(0);
            TestBackend.until(() -> recycler.findViewHolderForAdapterPosition(20) == null);
            recycler.scrollToPosition(20);
            TestBackend.until(() -> adapter.getCount() == 30);
            assertTrue(server.last("/video/getContentListByType").contains("pageNo=3"));
        }
    }

    @Test
    public void videoListFirstPageFailureShowsTheErrorView() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/video/getContentListByType", 1, "网络错误", "null");
            MainActivity activity = start(server, "[{\"id\":4,\"categoryName\":\"推荐\"}]");
            TestBackend.until(() -> activity.findViewById(R.id.tv_error) != null && activity.findViewById(R.id.tv_error).isShown());
            assertEquals("网络错误", ((TextView) activity.findViewById(R.id.tv_error)).getText().toString());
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
            // Code 800 on the category request must clear the login, reset the user, post a
            // logged-out event and finish the activity.
            TestBackend.until(activity::isFinishing);
            // If no event was posted, event stays null and this line throws.
            assertFalse(AppConfig.isLoggedIn() || UserManager.getUser().id != 0 || event.login);
        } finally {
            // Unregistering in finally keeps this object from receiving events from later tests.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void videoListLoginAgainOpensTitlesAndSessionGoneCloses() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/video/getContentListByType", 505, "请重新登录", "null");
            MainActivity activity = start(server, "[{\"id\":4,\"categoryName\":\"推荐\"}]");
            TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(TitlesActivity.class.getName(), intent.getComponent().getClassName());
            // NEW_TASK together with CLEAR_TASK means TitlesActivity replaces the whole back
            // stack.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());

            // The login flag is set again before the 800 case so that its clearing can be
            // observed.
            AppConfig.setLoggedIn(true);
            server.answer("/video/getContentListByType", 800, "登录已失效", "null");
            MainActivity closed = start(server, "[{\"id\":4,\"categoryName\":\"推荐\"}]");
            TestBackend.until(closed::isFinishing);
            // Only the second activity, which got 800, finishes; the first one, which got 505,
            // stays open.
            assertFalse(AppConfig.isLoggedIn() || activity.isFinishing());
        }
    }
}
