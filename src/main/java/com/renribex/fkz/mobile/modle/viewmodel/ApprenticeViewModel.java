/*
 * Shows the signed-in user's apprentice count and today's, this month's and total income. initView
 * binds this object into the layout and sets up keyboard hiding on the title bar. It then sends
 * one POST with the stored user id and token. The callback either fills four text views or shows
 * the error message; for two error codes it also clears the login state or restarts at the login
 * screen.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.content.Intent;

import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.bean.UserInfo;
import com.renribex.fkz.mobile.databinding.ApprenticeBinding;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.ApprenticeDetailActivity;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.KeyboardUtils;
import com.renribex.fkz.mobile.utils.ToastUtils;
import com.renribex.fkz.mobile.utils.UserManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;

public class ApprenticeViewModel extends BaseViewModle<ApprenticeBinding> {

    @Override
    public void initView() {
        // Hands this object to the layout's binding so its binding expressions can reach public
        // methods such as onInviteClick.
        binding.setViewModel(this);
        KeyboardUtils.hideKeyboardOnTouch(binding.titleBar,act);
        // Runs only here, and nothing in this class reloads the figures, so they stay as first
        // fetched while the screen is alive.
        loadApprenticeInfo();
    }

    @Override
    public void onPause() {

    }

    private void loadApprenticeInfo(){
        // The user id goes out twice, as id and uid. String.valueOf turns a null token into the
        // text "null" rather than throwing.
        EasyHttp.post(AppConfig.getBaseUrl()+"/user/selectApprenticeInfo")
                .params("id", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<UserInfo>, UserInfo>(
                        new SimpleCallBack<UserInfo>() {
                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.show(e.getMessage());
                                // Code 800 clears the logged-in flag, replaces the stored user
                                // with an empty LogoutEvent, broadcasts a logged-out
                                // LoginStateEvent and closes this screen. Code 505 only opens
                                // LoginActivity. Any other code gets just the toast.
                                if (e.getCode() == 800) {
                                    AppConfig.setLoggedIn(false);
                                    UserManager.setUser(new LogoutEvent());
                                    EventBus.getDefault().post(new LoginStateEvent(false));
                                    act.finish();
                                }else if (e.getCode() == 505){
                                    Intent intent = new Intent(act, LoginActivity.class);
                                    // NEW_TASK together with CLEAR_TASK starts LoginActivity in a
                                    // fresh task and drops the existing back stack.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    act.startActivity(intent);
                                }

                            }

                            @Override
                            public void onSuccess(UserInfo response) {
                                // If a field is an int, passing it straight to setText would pick
                                // setText(int), which reads it as a resource id; String.valueOf
                                // avoids that.
                                binding.tvApprenticeCount.setText(String.valueOf(response.apprenticeCount));
                                binding.tvTodayIncome.setText(String.valueOf(response.todayIncome));
                                binding.tvTotalIncome.setText(String.valueOf(response.totalIncome));
                                binding.tvMonthIncome.setText(String.valueOf(response.monthIncome));
                            }
                        }){});
    }
    public void onInviteClick(){
        startActivity(ApprenticeDetailActivity.class);
    }
}
