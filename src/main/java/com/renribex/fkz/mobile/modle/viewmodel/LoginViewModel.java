/*
 * Backs the login screen: init binds the view model, hides the keyboard when the root layout is
 * touched and opens the user agreement in a web dialog. login checks the phone and password
 * fields, then, only when the network is connected, posts the phone, an MD5 hash of the password,
 * the device id and the package name. On success the returned LogoutEvent becomes the stored user,
 * the login flag and step are saved, LoginStateEvent(true) is broadcast and the screen closes.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.databinding.LoginBinding;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.modle.activity.WebActivityLauncher;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.KeyboardUtils;
import com.renribex.fkz.mobile.utils.NetworkUtils;
import com.renribex.fkz.mobile.utils.PackageUtils;
import com.renribex.fkz.mobile.utils.PasswordUtils;
import com.renribex.fkz.mobile.utils.ToastUtils;
import com.renribex.fkz.mobile.utils.UserManager;
import com.renribex.fkz.mobile.widget.WebDialogUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class LoginViewModel extends BaseViewModle<LoginBinding> {
    @Override
    public void init() {
        b.setModel(this);
        KeyboardUtils.hideKeyboardOnTouch(b.rootLayout, act);

        b.tvAgreement.setOnClickListener(v -> WebDialogUtils.show(act, "用户服务协议", "http://203.0.113.10/privacy.html"));
    }

    @Override
    public void refresh() {

    }

    /**
     * Finishes this screen first, then starts the web activity for the given type, still using the
     * finishing activity as the context.
     */
    public void finishAndOpen(int type) {
        act.finish();
        WebActivityLauncher.start(act, type);
    }

    public void login() {
        // Both fields are trimmed, so spaces around the password are not part of the hash that is
        // sent.
        String phone = b.etPhone.getText().toString().trim();
        String pwd = b.etPassword.getText().toString().trim();
        String md5Password = PasswordUtils.md5(pwd);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        // Only the first character and the length are checked: any 11-character entry starting
        // with 1 passes, letters included, while 12 characters or a leading 2 fail.
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.show("手机号码格式有误");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
            return;
        }
        // With no connection the method simply returns, and no message is shown.
        if (NetworkUtils.isConnected()) {
            EasyHttp.post(AppConfig.getBaseUrl() + "/user/login")
                    .params("phone", phone)
                    .params("password", md5Password)
                    .params("deviceId", AppConfig.getDeviceId())
                    .params("packageName", PackageUtils.getPackageName())
                    .execute(new CallBackProxy<ApiResponse<LogoutEvent>, LogoutEvent>(new SimpleCallBack<LogoutEvent>() {
                        @Override
                        public void onError(ApiException e) {
                            // 505 sends the user back to the login screen
                            if(e.getCode() == 505){
                                Intent intent = new Intent(act, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                act.startActivity(intent);
                            }
                            // The server's message is shown for every error code, after the 505
                            // redirect has been started.
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onSuccess(LogoutEvent data) {
                            // Login flag, step and user are stored before LoginStateEvent(true) is
                            // posted, so subscribers that read AppConfig or UserManager see the
                            // new user.
                            AppConfig.setLoggedIn(true);
                            AppConfig.setStep(data.step);
                            UserManager.setUser(data);
                            EventBus.getDefault().post(new LoginStateEvent(true));
                            // Finishing returns to the screen that opened login; the refresh flag
                            // is cleared after finish is requested.
                            act.finish();
                            AppConfig.setNeedRefresh(false);
                        }
                    }) {});
        }
    }
}
