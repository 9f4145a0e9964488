/*
 * Shows a paged list of videos for one category, whose id comes from the fragment's "TYPE"
 * argument (0 if it is absent). pageNo is shared by all loads. onRefresh resets it to 1,
 * onLoadMore raises it before requesting, and a failed later page lowers it again. A successful
 * first page clears the adapter before adding, while later pages are appended. A failed first page
 * shows the error view and a failed later page pauses the footer. Codes 800 and 505 also log out
 * or restart the task at TitlesActivity.
 */
package com.renribex.dmz.mobile.modle.page;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.base.BasePresenter;
import com.renribex.dmz.mobile.bean.BaseResult;
import com.renribex.dmz.mobile.bean.PagePojo;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.databinding.VideoListBinding;
import com.renribex.dmz.mobile.event.LoginStateEvent;
import com.renribex.dmz.mobile.modle.activity.TitlesActivity;
import com.renribex.dmz.mobile.modle.adapter.VideoAdapter;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.ToastUtils;
import com.renribex.dmz.mobile.utils.UserManager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;

public class VideoListPresenter extends BasePresenter<VideoListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * The category id sent with every request, read once in initView.
     */
    public int type;

    /**
     * The page to request next, counted from 1.
     */
    private int pageNo = 1;
    private VideoAdapter adapter;
    private LinearLayout errorView;
    private TextView errorText;

    @Override
    public void initView() {
        // This requires the fragment to have arguments, because getArguments returns null when
        // none were set and this call would then throw.
        type = fragment.getArguments().getInt("TYPE", 0);
        binding.recyclerView.setErrorView(R.layout.view_error);
        binding.recyclerView.setEmptyView(R.layout.view_empty);
        // The casts require view_error to have a LinearLayout root and to contain a TextView with
        // id tv_error.
        errorView = (LinearLayout) binding.recyclerView.getErrorView();
        errorText = (TextView) errorView.findViewById(R.id.tv_error);

        adapter = new VideoAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setRefreshingColorResources(R.color.red23);
        binding.recyclerView.setAdapterWithProgress(adapter);
        // The first request goes out before the refresh and load-more listeners are attached, with
        // pageNo still at 1.
        loadVideos(type);
        binding.recyclerView.setRefreshListener(this);
        adapter.setNoMore(R.layout.view_nomore);
        // When the list scrolls to the view_more footer, the adapter calls onLoadMore.
        adapter.setMore(R.layout.view_more, this);
    }

    @Override
    public void release() {
    }


    /************************************************
     * 视频类型列表
     ***********************************************/
    private void loadVideos(final int categoryId) {
        EasyHttp.post(AppConfig.getBaseUrl() + "/video/getContentListByType")
                .params("categoryId", String.valueOf(categoryId))
                .params("pageNo", String.valueOf(pageNo))
                .params("pageSize", String.valueOf(10))
                .params("userId", String.valueOf(UserManager.getUser().id))
                .execute(new CallBackProxy<BaseResult<PagePojo>, PagePojo>(new SimpleCallBack<PagePojo>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed first page shows the error view with the message; a failed
                        // later page is told in a message and asked for again on the next load-more.
                        if (pageNo > 1) {
                            // For example, if a load-more for page 3 fails, pageNo goes back to 2,
                            // so the next onLoadMore asks for page 3 again.
                            pageNo--;
                            adapter.pauseMore();
                            ToastUtils.show(e.getMessage());
                        } else {
                            errorText.setText(e.getMessage());
                            binding.recyclerView.showError();
                        }
                        // The list-state handling above runs first, so the error view or toast is
                        // already shown before logout or the task restart.
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginStateEvent(false));
                            activity.finish();
                        } else if (e.getCode() == 505) {
                            Intent intent = new Intent(activity, TitlesActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(PagePojo pojo) {
                        // the first page replaces whatever is shown
                        if (pageNo == 1) adapter.clear();
                        // Later pages are appended after the rows already shown, and
                        // notifyDataSetChanged then redraws the whole list.
                        adapter.addAll(pojo.dataList);
                        adapter.notifyDataSetChanged();
                    }
                }) {
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes a successful response clear the list rather than append to it.
        pageNo = 1;
        loadVideos(type);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so it names the next page, and onError lowers it
        // again if that request fails.
        pageNo++;
        loadVideos(type);
    }
}
