/*
 * Robolectric tests that bind the app's list-row view holders to beans parsed from JSON, then
 * check the texts they show, the activities they start, and the dialogs, shares and backend
 * requests their clicks cause. Each test starts from setUp's bare activity, with a FrameLayout as
 * parent and a user with id 42 and token tk logged in. These values reappear in every expected
 * query string. The small helpers read texts in a given id order, click views, and pop the next
 * started intent. Others wait through TestBackend.until for image loads and server replies, which
 * complete off the calling thread.
 */
package com.renribex.fkz.mobile.modle.holder;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renribex.TestBackend;
import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.DiscipleData;
import com.renribex.fkz.mobile.bean.IncomeRecord;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.bean.NewsData;
import com.renribex.fkz.mobile.bean.ProductData;
import com.renribex.fkz.mobile.bean.RankData;
import com.renribex.fkz.mobile.modle.activity.ApprenticeDetailActivity;
import com.renribex.fkz.mobile.modle.activity.AuthActivity;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.modle.activity.ShareActivity;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.UserManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HoldersTest {

    /**
     * Host activity that every holder's clicks start activities from, and whose shadow queue
     * started() reads.
     */
    private Activity activity;
    /**
     * Parent handed to every holder constructor. bind also attaches item views under it.
     */
    private ViewGroup parent;

    @Before
    public void setUp() {
        // setup() drives the activity through its lifecycle so it can host views and record
        // started activities.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.init(activity);
        parent = new FrameLayout(activity);
        // Attaching parent as the content view puts views added by bind into the activity's
        // window. The image tests use bind; the text-only tests call setData directly.
        activity.setContentView(parent);
        // Starting logged in matters for clicks that turn to AuthActivity when logged out. The
        // share test flips this to prove that branch.
        AppConfig.setLoggedIn(true);
        LogoutEvent user = new LogoutEvent();
        user.id = "42";
        user.token = "tk";
        UserManager.setUser(user);
    }

    /**
     * Returns the texts in the same order as ids, so each assertion compares against asList in
     * that order. A missing id gives a NullPointerException, and a non-TextView gives a
     * ClassCastException.
     */
    private static List<String> texts(BaseViewHolder<?> holder, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void click(BaseViewHolder<?> holder, int id) {
        holder.itemView.findViewById(id).performClick();
    }

    /**
     * Pops one intent from the shadow's queue, so a later getNextStartedActivity returning null
     * proves nothing else was started. If nothing was started, the dereference fails with a
     * NullPointerException.
     */
    private Intent started(Class<?> target) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The view is added before setData, so data is bound to an already attached view. Each holder
     * is fresh, so its itemView has no parent yet and addView does not reject it.
     */
    private <T> void bind(BaseViewHolder<T> holder, T data) {
        parent.addView(holder.itemView);
        holder.setData(data);
    }

    private static void assertImageShown(BaseViewHolder<?> holder, int id) throws Exception {
        // Image loading finishes asynchronously, so this polls until the ImageView holds any
        // drawable rather than checking once.
        TestBackend.until(() -> ((ImageView) holder.itemView.findViewById(id)).getDrawable() != null);
    }

    private static <T> T bean(Class<T> type, String json) {
        // Gson's fromJson on a String reads leniently, which lets the fixtures use unquoted keys
        // and values. Fields left out of the JSON keep their Java defaults, so status fields start
        // at 0.
        return new Gson().fromJson(json, type);
    }

    /**
     * Builds a row in the given mode with one fixed disciple, for example id 7, 3 disciples and 2
     * idle days. The two modes below are compared on the same data.
     */
    private ApprenticeHolder apprentice(int mode) {
        DiscipleData d = bean(DiscipleData.class, "{id:7, earnings:1.5, totalEarnings:9, todayEarnings:0.3, monthEarnings:4, nickname:小王, time:'2024-01-02', discipleCount:3, idleDays:2}");
        ApprenticeHolder holder = new ApprenticeHolder(parent, mode);
        holder.setData(d);
        return holder;
    }

    @Test
    public void apprenticeRowByMode() {
        // In mode 3 the today and month figures show 0.0元 even though the data holds 0.3 and 4.
        // The invite view is gone, and tapping the disciple count starts nothing.
        ApprenticeHolder readOnly = apprentice(3);
        assertEquals(asList("ID：7", "1.5元", "9元", "0.0元", "0.0元", "小王", "2024-01-02", "徒弟3人", "2天未干活"),
                texts(readOnly, R.id.tv_id, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv_nickname, R.id.tv_time, R.id.tv_ts, R.id.tv_status));
        assertEquals(View.GONE, readOnly.itemView.findViewById(R.id.tv_hx).getVisibility());
        click(readOnly, R.id.tv_ts);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // In mode 0 the same data shows its real figures, 0.3元 and 4元. tv_hx is visible, and
        // tapping tv_ts opens the detail screen for id "7" with TYPE 3.
        ApprenticeHolder row = apprentice(0);
        assertEquals(asList("0.3元", "4元"), texts(row, R.id.tv3, R.id.tv4));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_hx).getVisibility());
        click(row, R.id.tv_ts);
        Intent intent = started(ApprenticeDetailActivity.class);
        assertEquals("7", intent.getStringExtra("ID"));
        assertEquals(3, intent.getIntExtra("TYPE", 0));
    }

    @Test
    public void apprenticeInviteAndSessionErrors() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/apprentice/getApprentUrl", 0, "ok", "{\"url\":\"http://invite.example/a\"}");
            ApprenticeHolder row = apprentice(0);
            // The invite URL is fetched only on click. The wait covers the request plus the dialog
            // being shown on the main thread.
            click(row, R.id.tv_hx);
            TestBackend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("/apprentice/getApprentUrl?userId=42&uid=42&token=tk", server.last("/apprentice/getApprentUrl"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText input = (EditText) dialog.findViewById(R.id.et1);
            // The dialog's message field comes prefilled; the test then replaces it to prove the
            // edited text is what gets shared.
            assertFalse(input.getText().toString().isEmpty());
            input.setText("快来");
            dialog.findViewById(R.id.tv_share).performClick();
            assertFalse(dialog.isShowing());
            // ShareAction.last records the most recent share. The expected link is the server's
            // URL with masterId set to the logged-in id 42; the title is fixed and the description
            // is the edited message.
            assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
            assertEquals(asList("http://invite.example/a?masterId=42", "师傅邀请你回来玩悦读星", "快来"),
                    asList(ShareAction.last.web.url, ShareAction.last.web.title, ShareAction.last.web.description));

            // Code 505 shows the server message and restarts at LoginActivity with
            // NEW_TASK|CLEAR_TASK, but leaves the login flag set.
            server.answer("/apprentice/getApprentUrl", 505, "relogin", "null");
            click(row, R.id.tv_hx);
            TestBackend.until(() -> "relogin".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(LoginActivity.class).getFlags());
            assertTrue(AppConfig.isLoggedIn());

            // Code 800 shows the message and clears both the login flag and the stored user id,
            // and it starts no activity.
            server.answer("/apprentice/getApprentUrl", 800, "gone", "null");
            click(row, R.id.tv_hx);
            TestBackend.until(() -> "gone".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(AppConfig.isLoggedIn());
            assertNull(UserManager.getUser().id);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void greatListRows() {
        // One record serves all three rows. Each holder reads a different field: count as 个 or
        // income as 元.
        IncomeRecord r = bean(IncomeRecord.class, "{userId:5, nickname:小明, count:3, income:8}");
        GreatListHolder plain = new GreatListHolder(parent);
        plain.setData(r);
        assertEquals(asList("ID5：小明", "3个"), texts(plain, R.id.tv_id, R.id.tv_money));
        // Type 1 shows income (8元), while type 2 below shows count (3个) like the plain holder.
        GreatListTypedHolder income = new GreatListTypedHolder(parent, 1);
        income.setData(r);
        assertEquals(asList("ID5：小明", "8元"), texts(income, R.id.tv_id, R.id.tv_money));
        // With an empty nickname the label drops the "：name" suffix, leaving just "ID5".
        r.nickname = "";
        plain.setData(r);
        assertEquals("ID5", texts(plain, R.id.tv_id).get(0));
        GreatListTypedHolder count = new GreatListTypedHolder(parent, 2);
        count.setData(r);
        assertEquals(asList("ID5", "3个"), texts(count, R.id.tv_id, R.id.tv_money));
    }

    private static ProductData product(TestBackend server) {
        // a 1x1 BMP, every byte below 0x80 so that the backend's text answer carries it
        server.answers.put("/img", "BM:\0\0\0\0\0\0\0006\0\0\0(\0\0\0\1\0\0\0\1\0\0\0\1\0\30\0\0\0\0\0\4\0\0\0"
                + "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0 @`\0");
        ProductData p = bean(ProductData.class, "{id:9, title:好文, readCount:120, price:0.2, paidAmount:30, description:简介}");
        // Points the image at the /img answer registered above, on the backend's base URL, so the
        // holders' image loaders get the small image.
        p.imageUrl = AppConfig.getBaseUrl() + "/img";
        return p;
    }

    /**
     * Extras are read in the fixed key order TIP, TITLE, URL, DESCRIPTION, IMAGE_URL, ID, PRICE.
     * An absent key reads as null and would fail the list match. TYPE must be 1.
     */
    private void assertShareStarted(String... extras) {
        Intent intent = started(ShareActivity.class);
        List<String> values = new ArrayList<>();
        for (String key : new String[]{"TIP", "TITLE", "URL", "DESCRIPTION", "IMAGE_URL", "ID", "PRICE"}) {
            values.add(intent.getStringExtra(key));
        }
        assertEquals(asList(extras), values);
        assertEquals(1, intent.getIntExtra("TYPE", 0));
    }

    @Test
    public void hostNewsAndSimpleNewsRows() throws Exception {
        try (TestBackend server = new TestBackend()) {
            ProductData p = product(server);
            HostItemHolder host = new HostItemHolder(parent);
            bind(host, p);
            // The host row shows the price twice: as "¥0.2元" and as the limited-time figure "限时提价
            // : 0.2元".
            assertEquals(asList("好文", "120", "¥0.2元", "限时提价 : 0.2元"),
                    texts(host, R.id.tv_title, R.id.tv_look, R.id.tv_money, R.id.tv_now_price));
            assertImageShown(host, R.id.iv_icon);
            click(host, R.id.ll_content);
            // The host row's share link uses a different base from the news rows and carries no
            // type parameter.
            assertShareStarted("分享微信群/圈 + 0.2元/位 → ", "好文", "http://203.0.113.10/index2/index.html?id=9", "简介", p.imageUrl, "9", "0.2");

            NewsData n = bean(NewsData.class, "{nickname:老李, title:转发了, time:'10:20', newsTitle:新闻, newsId:11, newsPrice:0.5}");
            n.avatar = p.imageUrl;
            // The "?icon" suffix makes the icon URL differ from the avatar URL, so the IMAGE_URL
            // extra shows the news row passes its icon, not the avatar.
            n.newsIcon = p.imageUrl + "?icon";
            NewsHolder news = new NewsHolder(parent);
            bind(news, n);
            assertEquals(asList("老李", "转发了", "10:20", "新闻", "0.5元/阅读"),
                    texts(news, R.id.tv_nickname, R.id.tv_title, R.id.tv_time, R.id.tv_news_title, R.id.tv_news_price));
            assertImageShown(news, R.id.iv_avatar);
            assertImageShown(news, R.id.iv_news_icon);
            click(news, R.id.rl_content);
            // NewsData has no description, so DESCRIPTION is the empty string, and the price comes
            // from newsPrice, 0.5.
            assertShareStarted("分享微信群/圈 + 0.5元/位 → ", "新闻", "http://article.example/index2/index.html?id=11&type=1", "", n.newsIcon, "11", "0.5");

            // The simple row reuses the same data but shows only the nickname, title, time and
            // avatar.
            SimpleNewsHolder simple = new SimpleNewsHolder(parent);
            bind(simple, n);
            assertEquals(asList("老李", "转发了", "10:20"), texts(simple, R.id.tv_nickname, R.id.tv_title, R.id.tv_time));
            assertImageShown(simple, R.id.iv_avatar);
        }
    }

    @Test
    public void shareRowSharesOrAsksForAuth() throws Exception {
        try (TestBackend server = new TestBackend()) {
            server.answer("/product/share", 0, "ok", "null");
            ProductData p = product(server);
            ShareItemHolder row = new ShareItemHolder(parent);
            bind(row, p);
            // tv_look shows the paid total (30) as issued money, and tv_money the per-read price.
            assertEquals(asList("好文", "已发放30元", "0.2元/阅读"), texts(row, R.id.tv_title, R.id.tv_look, R.id.tv_money));
            assertImageShown(row, R.id.iv_icon);
            click(row, R.id.ll_content);
            assertShareStarted("分享微信群/圈 + 0.2元/位 → ", "好文", "http://article.example/index2/index.html?id=9&type=1", "简介", p.imageUrl, "9", "0.2");

            click(row, R.id.tv_share);
            // The same dialog instance is checked again after the second click, so tv_share
            // re-shows one dialog rather than building a new one each time.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // wx_hy shares to WEIXIN and reports the share to /product/share with platform=1.
            // wx_pyq below maps to WEIXIN_CIRCLE and platform=2.
            dialog.findViewById(R.id.wx_hy).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
            assertEquals(asList("http://article.example/index2/index.html?id=9&type=1", "好文", "简介"),
                    asList(ShareAction.last.web.url, ShareAction.last.web.title, ShareAction.last.web.description));
            // The report is sent after the share and off the main thread, so it must be waited
            // for.
            TestBackend.until(() -> server.last("/product/share") != null);
            assertTrue(server.last("/product/share").contains("id=9&platform=1&type=1"));

            click(row, R.id.tv_share);
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.wx_pyq).performClick();
            assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.last.platform);
            // Waits on contains, not on non-null, because server.last still returns the earlier
            // platform=1 request until the new one arrives.
            TestBackend.until(() -> server.last("/product/share").contains("id=9&platform=2&type=1"));

            AppConfig.setLoggedIn(false);
            // Cleared so that a null afterwards proves the logged-out click shared nothing.
            ShareAction.last = null;
            click(row, R.id.tv_share);
            started(AuthActivity.class);
            assertFalse(dialog.isShowing());
            assertNull(ShareAction.last);
        }
    }

    @Test
    public void incomeRowRuleLabelForStatusZero() {
        // Status is absent and so 0, the case that shows the rule label. time is in epoch
        // milliseconds.
        IncomeRecord r = bean(IncomeRecord.class, "{amount:12, time:1700000000000, content:徒弟提现}");
        IncomeHolder row = new IncomeHolder(parent);
        row.setData(r);
        List<String> texts = texts(row, R.id.tv_money, R.id.tv_time, R.id.tv_content);
        assertEquals(asList("12", "徒弟提现"), asList(texts.get(0), texts.get(2)));
        // The time is formatted as date plus hours and minutes in the default time zone, so the
        // pattern accepts either of two days.
        assertTrue(texts.get(1).matches("2023-11-1[45] \\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_status).getVisibility());
        click(row, R.id.tv_status);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(tip).getTitle().toString());
        assertTrue(shadowOf(tip).getMessage().toString().startsWith("徒弟提现满10元师傅奖励2元"));
        // Any status other than 0, here 1, hides the rule label on rebind.
        r.status = 1;
        row.setData(r);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void linkRowReviewStatus() {
        ProductData p = bean(ProductData.class, "{link:'http://a.example/1'}");
        LinkHolder row = new LinkHolder(parent);
        // status steps 0, 1, 2, 3 and then wraps to 0 for the last pass. That last pass rebinds
        // with status 0 and still expects 审核失败, the text set on the pass before.
        for (String name : new String[]{"", "审核中", "审核通过", "审核失败", "审核失败"}) {
            row.setData(p);
            assertEquals(asList("http://a.example/1", name), texts(row, R.id.tv_link, R.id.tv_status));
            p.status = p.status == 3 ? 0 : p.status + 1;
        }
    }

    /**
     * RankHolder's rank depends on its adapter position, so the rows are built by a real adapter
     * inside a RecyclerView instead of calling setData directly.
     */
    private RankHolder rankRow(final int mode, int position) {
        RecyclerArrayAdapter<RankData> adapter = new RecyclerArrayAdapter<RankData>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RankHolder(parent, mode);
            }
        };
        adapter.addAll(asList(bean(RankData.class, "{nickname:甲, income:50, discipleCount:6}"),
                bean(RankData.class, "{nickname:乙, income:20, discipleCount:4}")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Measuring and laying out at a fixed 480 by 2000 makes the RecyclerView create and bind
        // its rows without a window. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (RankHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void rankRowByPositionAndMode() {
        // Position 1 shows rank "2", so rank is position plus one. Mode 0 shows income with 元,
        // while mode 1 below shows the disciple count with 个.
        assertEquals(asList("2", "乙", "20元"), texts(rankRow(0, 1), R.id.tv_rank, R.id.tv_nickname, R.id.tv_tudi));
        assertEquals(asList("1", "甲", "6个"), texts(rankRow(1, 0), R.id.tv_rank, R.id.tv_nickname, R.id.tv_tudi));
    }
}
