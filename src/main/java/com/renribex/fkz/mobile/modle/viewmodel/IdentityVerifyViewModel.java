/*
 * Collects a name and an ID number and submits them for identity verification. The submit button
 * uses a SafeClickListener. Its onSafeClick checks that both fields are non-empty, then
 * submitIdentity sends them with the user id and token as a GET request; onTooFast only shows a
 * wait toast. On success the server's respMessage is shown, and the screen closes unless flag is
 * 2. Errors are shown as a toast, and codes 800 and 505 get the same handling as on the apprentice
 * screen.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.databinding.IdentityVerifyBinding;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.KeyboardUtils;
import com.renribex.fkz.mobile.utils.SafeClickListener;
import com.renribex.fkz.mobile.utils.ToastUtils;
import com.renribex.fkz.mobile.utils.UserManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;

public class IdentityVerifyViewModel extends BaseViewModle<IdentityVerifyBinding> {
    @Override
    public void initView() {
        KeyboardUtils.hideKeyboardOnTouch(binding.titleBar,act);
        binding.submitButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The name is checked before the ID number, so only the first missing field is
                // reported. TextUtils.isEmpty is false for text made only of spaces, so a name of
                // "  " passes.
                if (TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding.idEdit.getText().toString())) {
                    ToastUtils.show("请输入身份证号码");
                    return;
                }
                submitIdentity();
            }

            @Override
            protected void onTooFast() {
                ToastUtils.show("请等待...");
            }
        });
    }

    @Override
    public void onPause() {

    }

    private void submitIdentity(){
        // Both fields are read from the edit texts again here, not passed in. As a GET request,
        // the name and ID number travel as request parameters alongside uid and token.
        EasyHttp.get(AppConfig.getBaseUrl()+"/cash/userIdentify")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("idNo", binding.idEdit.getText().toString())
                .params("name", binding.nameEdit.getText().toString())
                .execute(new CallBackProxy<ApiResponse<LogoutEvent>, LogoutEvent>(
                        new SimpleCallBack<LogoutEvent>() {
                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.show(e.getMessage());
                                // Code 800 clears the login state and closes the form. Code 505
                                // restarts at LoginActivity in a new task. Other codes leave the
                                // form as it is.
                                if (e.getCode() == 800) {
                                    AppConfig.setLoggedIn(false);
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
                                // Both branches show respMessage. Only a flag other than 2 closes
                                // the screen; flag 2 leaves the form open with its entries, so the
                                // user can submit again.
                                if (response.flag==2){
                                    ToastUtils.show(response.respMessage);

                                }else{
                                    ToastUtils.show(response.respMessage);
                                    act.finish();
                                }
                            }
                        }){});
    }
}
