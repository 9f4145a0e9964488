/*
 * Drives the home screen: init binds itself to the layout, tints the status bar and builds a
 * four-tab bar, each tab showing one fragment. For a logged-in user, setup fetches an invite link
 * and copies a share message containing it to the clipboard. Each refresh fetches the progress of
 * two red packets and shows it in bars, texts and images. Both requests send the stored user's id
 * and token and handle error codes 800 and 505 the same way, so a rejected session is dealt with
 * from either call. The binding b and the host activity act are inherited from BaseViewModle.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.ApprenticeInfo;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.bean.RedpackProgress;
import com.renribex.fkz.mobile.databinding.HomeBinding;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.modle.fragment.ActivityFragment;
import com.renribex.fkz.mobile.modle.fragment.MakeMoneyFragment;
import com.renribex.fkz.mobile.modle.fragment.NewsFragment;
import com.renribex.fkz.mobile.modle.fragment.PersonalFragment;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.RedPacketDialogs;
import com.renribex.fkz.mobile.utils.ToastUtils;
import com.renribex.fkz.mobile.utils.UserManager;
import com.renribex.fkz.mobile.widget.StatusBarUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 *  Function:首页ViewModel
 */
public class HomeViewModel extends BaseViewModle<HomeBinding> {
    @Override
    public void init() {
        // Registers this object as the layout's model variable, so binding expressions can call
        // its public methods.
        b.setModel(this);
        StatusBarUtils.setColor(act, act.getResources().getColor(R.color.red23));
        setupTabs();
    }

    private void setupTabs() {
        // Tabs appear in the order added; each entry pairs a label and two icon resources with the
        // fragment class shown for that tab, managed through the activity's fragment manager.
        b.tabBar.init(act.getSupportFragmentManager())
                .addTabItem("热点新闻", R.mipmap.journalismclick_iconthrice, R.mipmap.journalism_icondouble, NewsFragment.class)
                .addTabItem("活动", R.mipmap.activityclick_iconthrice, R.mipmap.activity_icondouble, ActivityFragment.class)
                .addTabItem("收徒赚钱", R.mipmap.makeclick_iconthrice, R.mipmap.make_icondouble, MakeMoneyFragment.class)
                .addTabItem("个人中心", R.mipmap.personageclick_iconthrice, R.mipmap.personage_icondouble, PersonalFragment.class);
        // The invite link is fetched once per init, and only when logged in, because the request
        // sends the stored user's id and token.
        if (AppConfig.isLoggedIn()) {
            loadApprenticeUrl();
        }
    }

    @Override
    public void refresh() {
        super.onResume();
        // When logged out the request is skipped, so the red packet views keep whatever state they
        // already had.
        if (AppConfig.isLoggedIn()) {
            loadRedpackProgress();
        }
    }

    /**
     * CallBackProxy unwraps the ApiResponse envelope, so the inner SimpleCallBack receives either
     * the RedpackProgress payload or an ApiException.
     */
    private void loadRedpackProgress() {
        EasyHttp.post(AppConfig.getBaseUrl() + "/redpack/queryRedpack")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<RedpackProgress>, RedpackProgress>(new SimpleCallBack<RedpackProgress>() {
                    @Override
                    public void onError(ApiException e) {
                        // The server's message is shown for every error code, before any
                        // code-specific handling.
                        ToastUtils.show(e.getMessage());
                        // 800 clears the local login state; 505 sends the user to the login screen
                        if (e.getCode() == 800) {
                            // The flag and stored user are reset before LoginStateEvent(false) is
                            // posted, so a subscriber that reads AppConfig or UserManager sees the
                            // logged-out state.
                            AppConfig.setLoggedIn(false);
                            UserManager.setUser(new LogoutEvent());
                            EventBus.getDefault().post(new LoginStateEvent(false));
                        }else if (e.getCode() == 505) {
                            Intent intent = new Intent(act, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // task, so Back from the login screen cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            act.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(RedpackProgress data) {
                        // Progress values are percentages against a fixed max of 100: a value of
                        // 40 fills 40% of the bar and the text ends in 40%; ProgressBar clamps
                        // anything above the max.
                        b.secondProgressBar.setMax(100);
                        b.secondProgressBar.setProgress(data.secondRedpackProgress);
                        b.firstProgressBar.setMax(100);
                        b.firstProgressBar.setProgress(data.firstRedpackProgress);
                        b.secondProgressText.setText("当前进度：" + data.secondRedpackProgress + "%");
                        b.firstProgressText.setText("当前进度：" + data.firstRedpackProgress + "%");
                        // Status 1 shows the first packet's layout and any other status hides it;
                        // the image changes only at exactly 100, and below that it keeps whatever
                        // resource it already has.
                        if (data.firstRedpackStatus == 1) {
                            b.firstRedpackLayout.setVisibility(View.VISIBLE);
                            if (data.firstRedpackProgress == 100) {
                                b.firstRedpackImage.setImageResource(R.mipmap.ic_home_dialog_c);
                            }
                            // Each refresh sets a new listener that replaces the previous one; the
                            // dialog is given the activity and the tab bar.
                            b.firstRedpackImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RedPacketDialogs.showFwProcessWithTab(act,b.tabBar);
                                }
                            });
                        } else {
                            b.firstRedpackLayout.setVisibility(View.GONE);
                        }

                        // The second packet follows the same status and 100% rules, with its own
                        // image resource and dialog.
                        if (data.secondRedpackStatus == 1) {
                            b.secondRedpackLayout.setVisibility(View.VISIBLE);
                            if (data.secondRedpackProgress == 100) {
                                b.secondRedpackImage.setImageResource(R.mipmap.ic_home_dialog_d);
                            }
                            b.secondRedpackImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RedPacketDialogs.showApProcessWithTab(act, b.tabBar);
                                }
                            });
                        } else {
                            b.secondRedpackLayout.setVisibility(View.GONE);
                        }
                    }
                }){});
    }

    private void loadApprenticeUrl() {
        // The user id is sent twice, as userId and as uid, along with the token.
        EasyHttp.post(AppConfig.getBaseUrl() + "/apprentice/getApprentUrl")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<ApprenticeInfo>, ApprenticeInfo>(new SimpleCallBack<ApprenticeInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Errors are handled exactly as in the red packet request: message first,
                        // then 800 resets the login state and 505 opens the login screen.
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            UserManager.setUser(new LogoutEvent());
                            EventBus.getDefault().post(new LoginStateEvent(false));
                        }else if (e.getCode() == 505) {
                            Intent intent = new Intent(act, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            act.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(ApprenticeInfo data) {
                        // The share text is the fixed message followed by the returned url and a
                        // masterId parameter with the current user's id; for example url x and id
                        // 7 give x?masterId=7. It is copied every time init runs while logged in,
                        // with no user action.
                        copyToClipboard("我在【示例应用】已经赚了100元了，扫码注册登录立即领取现金红包，可提现使用哦~~一起来玩吧，点击链接注册开始赚钱！" + data.url + "?masterId=" + UserManager.getUser().id);
                    }
                }){});
    }

    public void release() {

    }

    private void copyToClipboard(String info) {
        // Setting the primary clip replaces whatever the system clipboard held before; the null
        // label leaves the clip without a description.
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, info);
        clipboard.setPrimaryClip(clip);
    }
}
