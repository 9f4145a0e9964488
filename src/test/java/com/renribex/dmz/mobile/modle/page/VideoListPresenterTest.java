package com.renribex.dmz.mobile.modle.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renribex.TestBackend;
import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.modle.activity.MainActivity;
import com.renribex.dmz.mobile.modle.activity.TitlesActivity;
import com.renribex.dmz.mobile.modle.adapter.VideoAdapter;
import com.renribex.dmz.mobile.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VideoListPresenterTest {

    private static String page(int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            list.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"视频").append(i).append("\"}");
        }
        return "{\"dataList\":[" + list + "]}";
    }

    private MainActivity start(TestBackend server) {
        server.answer("/video/getCategorys", 0, "ok", "[{\"id\":4,\"categoryName\":\"推荐\"}]");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstPageFillsRefreshReplacesAndTheEndAppendsTheNextPage() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/video/getContentListByType", 0, "ok", page(1, 10));
            MainActivity activity = start(server);
            TestBackend.until(() -> activity.findViewById(R.id.recycler_view) != null);
            ViewGroup list = activity.findViewById(R.id.recycler_view);
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getChildAt(0);
            RecyclerView recycler = (RecyclerView) refresh.getChildAt(1);
            VideoAdapter adapter = (VideoAdapter) recycler.getAdapter();
            TestBackend.until(() -> adapter.getCount() == 10);
            String first = server.last("/video/getContentListByType");
            assertTrue(first, first.contains("categoryId=4&pageNo=1&pageSize=10"));
            assertEquals("视频1", adapter.getItem(0).title);

            server.answer("/video/getContentListByType", 0, "ok", page(21, 10));
            pull(refresh);
            TestBackend.until(() -> "视频21".equals(adapter.getItem(0).title));
            assertEquals(10, adapter.getCount());

            server.answer("/video/getContentListByType", 0, "ok", page(31, 10));
            recycler.scrollToPosition(10);
            TestBackend.until(() -> adapter.getCount() == 20);
            assertTrue(server.last("/video/getContentListByType").contains("pageNo=2"));
            assertEquals("视频31", adapter.getItem(10).title);
        }
    }

    @Test
    public void loginAgainOpensTitlesAndSessionGoneCloses() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/video/getContentListByType", 505, "请重新登录", "null");
            MainActivity activity = start(server);
            TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(TitlesActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
            assertFalse(activity.isFinishing());

            AppConfig.setLoggedIn(true);
            server.answer("/video/getContentListByType", 800, "登录已失效", "null");
            MainActivity closed = start(server);
            TestBackend.until(closed::isFinishing);
            assertFalse(AppConfig.isLoggedIn());
        }
    }

    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
