/*
 * Builds the category tabs for a screen: it tints the status bar, posts for the category list, and
 * turns each category into one video-list fragment in a ViewPager whose tab titles are the
 * category names. setupTabs rebuilds every list field from scratch on each successful response, so
 * a repeated load replaces the tabs instead of adding to them. An error with code 800 is treated
 * as an ended session: login state and the stored user are cleared, a logged-out event is
 * broadcast and the activity closes; any other error leaves the screen unchanged with no message.
 */
package com.renribex.dmz.mobile.modle.page;

import android.support.v4.app.Fragment;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.base.BasePresenter;
import com.renribex.dmz.mobile.bean.BaseResult;
import com.renribex.dmz.mobile.bean.CategorysPojo;
import com.renribex.dmz.mobile.bean.GroupTagsPojo;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.databinding.CategoryBinding;
import com.renribex.dmz.mobile.event.LoginStateEvent;
import com.renribex.dmz.mobile.modle.adapter.CategoryPagerAdapter;
import com.renribex.dmz.mobile.modle.fragment.VideoListFragment;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.UserManager;
import com.renribex.dmz.mobile.widget.StatusBarHelper;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryBinding> {

    /**
     * These lists are filled in one loop, in the same order, so index i in each one describes the
     * same category.
     */
    private List<String> categoryNames;
    private List<Integer> categoryIds;
    private List<GroupTagsPojo> groupTags;
    private List<Fragment> fragments;

    @Override
    public void initView() {
        StatusBarHelper.setColor(activity, activity.getResources().getColor(R.color.red23));
        // Gives the layout its presenter variable, so the layout's bindings can reach this object.
        binding.setPresenter(this);
        loadCategories();
    }

    @Override
    public void release() {
    }


    private void loadCategories() {
        EasyHttp.post(AppConfig.getBaseUrl() + "/video/getCategorys")
                .execute(new CallBackProxy<BaseResult<List<CategorysPojo>>, List<CategorysPojo>>(new SimpleCallBack<List<CategorysPojo>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 800 is the only error handled here.
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginStateEvent(false));
                            activity.finish();
                        }
                    }

                    @Override
                    public void onSuccess(List<CategorysPojo> list) {
                        setupTabs(list);
                    }
                }) {
                });
    }


    /**
     * An empty list gives an adapter with no pages and a tab row with no tabs.
     */
    private void setupTabs(List<CategorysPojo> list) {
        categoryNames = new ArrayList<>();
        groupTags = new ArrayList<>();
        categoryIds = new ArrayList<>();
        for (CategorysPojo pojo : list) {
            categoryNames.add(pojo.categoryName);
            categoryIds.add(pojo.id);
            groupTags.add(new GroupTagsPojo(pojo.categoryName, pojo.id));
        }
        fragments = new ArrayList<>();

        // Fragment i shows the videos of category id i, and the adapter gets categoryNames in the
        // same order, so tab i is titled with its own category.
        for (int i = 0; i < groupTags.size(); i++) {
            fragments.add(VideoListFragment.newInstance(groupTags.get(i).id));
        }
        // The child fragment manager is used because the pager lives inside a fragment, so the
        // page fragments are nested under it.
        binding.viewPager.setAdapter(new CategoryPagerAdapter(fragments, categoryNames, fragment.getChildFragmentManager(), activity));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // ViewPager treats any limit below 1 as 1, so the pages next to the current one are still
        // created.
        binding.viewPager.setOffscreenPageLimit(0);
    }


}
