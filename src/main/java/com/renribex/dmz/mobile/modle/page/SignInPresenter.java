/*
 * Shows the daily sign-in status with a seven-day reward table, and submits a sign-in. initView
 * binds the presenter to the layout and starts loadSignInfo. That fills the condition, day count
 * and today's income, and works out each day's reward from startMoney and increasing in
 * BigDecimal. Both requests send the stored id as userId and uid along with the token, and they
 * share one error path: a toast, then code 800 logs out and closes the screen, and code 505
 * restarts the task at TitlesActivity. submitSign only shows a success toast and does not reload
 * the figures.
 */
package com.renribex.dmz.mobile.modle.page;

import android.content.Intent;

import com.renribex.dmz.mobile.base.BasePresenter;
import com.renribex.dmz.mobile.bean.BaseResult;
import com.renribex.dmz.mobile.bean.IncomeInfoPojo;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.databinding.SignInBinding;
import com.renribex.dmz.mobile.event.LoginStateEvent;
import com.renribex.dmz.mobile.modle.activity.TitlesActivity;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.ToastUtils;
import com.renribex.dmz.mobile.utils.UserManager;
import com.renribex.dmz.mobile.utils.ViewUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

public class SignInPresenter extends BasePresenter<SignInBinding> {
    private boolean hasLoaded = false;

    @Override
    public void initView() {
        // Gives the layout its presenter variable, through which it can reach public methods such
        // as submitSign.
        binding.setPresenter(this);
        ViewUtils.fitStatusBar(binding.titleBar, activity);
        loadSignInfo();
    }

    @Override
    public void release() {

    }


    private void loadSignInfo() {
        EasyHttp.post(AppConfig.getBaseUrl() + "/sign/info")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<IncomeInfoPojo>, IncomeInfoPojo>(new SimpleCallBack<IncomeInfoPojo>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Session ended: the user and login flag are cleared and a logged-out
                        // event is posted before the screen closes.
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
                    public void onSuccess(IncomeInfoPojo pojo) {

                        // Each value goes into the string by concatenation, so a null field shows
                        // the text "null" rather than failing.
                        binding.tvSignCondition.setText(pojo.siginCondition + "元");
                        binding.tvSignDays.setText(pojo.siginDayCount + "天");
                        binding.tvTodayIncome.setText(pojo.todayTransmitIncome + "元");
                        // reward for day n is startMoney + increasing * (n - 1)
                        binding.tvDay1Reward.setText(pojo.startMoney + "元");
                        // The reward rows call add and multiply on startMoney and increasing, so
                        // both must be non-null or onSuccess throws here. For example, 0.10 and
                        // 0.05 give 0.15 for day 2 and 0.10 + 0.05×6 = 0.40 for day 7.
                        binding.tvDay2Reward.setText(pojo.startMoney.add(pojo.increasing) + "元");
                        binding.tvDay3Reward.setText(pojo.startMoney.add(pojo.increasing.multiply(BigDecimal.valueOf(2))) + "元");
                        binding.tvDay4Reward.setText(pojo.startMoney.add(pojo.increasing.multiply(BigDecimal.valueOf(3))) + "元");
                        binding.tvDay5Reward.setText(pojo.startMoney.add(pojo.increasing.multiply(BigDecimal.valueOf(4))) + "元");
                        binding.tvDay6Reward.setText(pojo.startMoney.add(pojo.increasing.multiply(BigDecimal.valueOf(5))) + "元");
                        binding.tvDay7Reward.setText(pojo.startMoney.add(pojo.increasing.multiply(BigDecimal.valueOf(6))) + "元");

                    }
                }) {
                });
    }

    /**
     * Posts the sign-in with the same id and token parameters as loadSignInfo.
     */
    public void submitSign() {
        EasyHttp.post(AppConfig.getBaseUrl() + "/sign/submit")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<IncomeInfoPojo>, IncomeInfoPojo>(new SimpleCallBack<IncomeInfoPojo>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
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
                    public void onSuccess(IncomeInfoPojo pojo) {
                        // Only a toast is shown. The day count and income on screen stay as they
                        // were until the info is loaded again.
                        ToastUtils.show("签到成功!");
                    }
                }) {
                });
    }


}
