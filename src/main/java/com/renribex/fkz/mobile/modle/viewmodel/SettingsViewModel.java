/*
 * Builds a settings screen. initView fills the cache-size and version subtitles and attaches click
 * handlers to the cache, privacy, feedback and about items. logout is public and not called within
 * this class; it posts only the user id to the logout endpoint. A successful logout and an error
 * with code 800 both reset the same local state and close the screen. That state is the logged-in
 * flag, user type 0, an empty LogoutEvent user and a logged-out LoginStateEvent.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.content.Intent;
import android.view.View;

import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.databinding.SettingsBinding;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.FeedbackActivity;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.modle.activity.WebActivityLauncher;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.CacheUtils;
import com.renribex.fkz.mobile.utils.KeyboardUtils;
import com.renribex.fkz.mobile.utils.PackageUtils;
import com.renribex.fkz.mobile.utils.ToastUtils;
import com.renribex.fkz.mobile.utils.UserManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;

public class SettingsViewModel extends BaseViewModle<SettingsBinding> {

    @Override
    public void initView() {
        binding.setViewModel(this);
        KeyboardUtils.hideKeyboardOnTouch(binding.titleBar,act);
        // The cache size is measured once, when the view is set up, and is not measured again.
        String cacheSize=CacheUtils.getInstance().getCacheSize(act);
        binding.cacheItem.setSubtitle(cacheSize);
        binding.cacheItem.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If clearCache throws, the exception is only printed and the subtitle keeps the
                // old size. On success the subtitle is set to fixed text rather than measured
                // again.
                try {
                    CacheUtils.getInstance().clearCache(act);
                    binding.cacheItem.setSubtitle("0.0Byte");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.privacyItem.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.feedbackItem.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the feedback screen through the base class's startActivity helper.
                startActivity(FeedbackActivity.class);
            }
        });

        binding.aboutItem.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivityLauncher.start(act,1);
            }
        });

        // Shows the version name read from the installed package.
        binding.versionItem.setSubtitle(PackageUtils.getVersionName(act));

    }



    @Override
    public void onPause() {

    }

    public void logout(){
        // Sends only the user id, without the uid and token that the other requests in these
        // screens carry.
        EasyHttp.post(AppConfig.getBaseUrl()+"/user/loginOut")
                .params("id", String.valueOf(UserManager.getUser().id))
                .execute(new CallBackProxy<ApiResponse<LogoutEvent>, LogoutEvent>(
                        new SimpleCallBack<LogoutEvent>() {
                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.show(e.getMessage());
                                // Code 800 does the same reset as a successful logout. Code 505
                                // restarts at LoginActivity. Any other error leaves the user
                                // logged in and this screen open.
                                if (e.getCode() == 800) {
                                    AppConfig.setLoggedIn(false);
                                    AppConfig.setUserType(0);
                                    UserManager.setUser(new LogoutEvent());
                                    EventBus.getDefault().post(new LoginStateEvent(false));
                                    act.finish();
                                }else if (e.getCode() == 505){
                                    Intent intent = new Intent(act, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    act.startActivity(intent);
                                }

                            }

                            @Override
                            public void onSuccess(LogoutEvent response) {
                                AppConfig.setLoggedIn(false);
                                AppConfig.setUserType(0);
                                UserManager.setUser(new LogoutEvent());
                                // The event is posted after the flag, user type and stored user
                                // are cleared, so subscribers that read AppConfig or UserManager
                                // see the logged-out values.
                                EventBus.getDefault().post(new LoginStateEvent(false));
                                act.finish();

                            }
                        }){});
    }

}
