/*
 * Fills the profile screen from the server each time it resumes, and lets a user with no WeChat
 * binding authorize and then send the openid, name and avatar to the server. loadUserInfo posts
 * the stored id and token. On success it writes each field into its row, skips blank values, and
 * wires the bind buttons only for an unbound master id or WeChat account. Both requests share one
 * error path: a toast, then code 800 logs out, broadcasts the change and closes the screen, and
 * code 505 restarts the app task at TitlesActivity. saveQrCode asks for storage permission before
 * it saves an ImageView's image to the gallery.
 */
package com.renribex.dmz.mobile.modle.page;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.renribex.dmz.mobile.base.BasePresenter;
import com.renribex.dmz.mobile.bean.ApprenticeInfoPojo;
import com.renribex.dmz.mobile.bean.BaseResult;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.bean.WxPojo;
import com.renribex.dmz.mobile.config.Constants;
import com.renribex.dmz.mobile.databinding.ProfileBinding;
import com.renribex.dmz.mobile.event.LoginStateEvent;
import com.renribex.dmz.mobile.modle.activity.BindMasterIdActivity;
import com.renribex.dmz.mobile.modle.activity.TitlesActivity;
import com.renribex.dmz.mobile.utils.AppConfig;
import com.renribex.dmz.mobile.utils.FileOpener;
import com.renribex.dmz.mobile.utils.ImageSaver;
import com.renribex.dmz.mobile.utils.LogUtils;
import com.renribex.dmz.mobile.utils.ToastUtils;
import com.renribex.dmz.mobile.utils.UserManager;
import com.renribex.dmz.mobile.utils.ViewUtils;
import com.renribex.dmz.mobile.utils.WeChatLogin;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProfilePresenter extends BasePresenter<ProfileBinding> {
    /**
     * The file path that is opened after a successful gallery save.
     */
    private String qrImagePath = Constants.IMAGE_DIR + "userqr.png";
    private Dialog loadingDialog;

    @Override
    public void initView() {
        ViewUtils.fitStatusBar(binding.titleBar, activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made on other screens show up on return, such as
        // a master id bound in BindMasterIdActivity.
        loadUserInfo();
    }

    @Override
    public void release() {

    }

    private void saveQrCode(final ImageView imageView) {
        // The one item goes to an IO thread and back, so the permission request and the save run
        // on the main thread after the current call has returned.
        Observable.just(new Object()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        PermissionsUtil.requestPermission(activity, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                // saveToGallery reports success as a boolean, and only on success
                                // is the stored file opened.
                                if (ImageSaver.saveToGallery(imageView, "userqr")) {
                                    ToastUtils.show("保存成功!\n保存路径为：手机相册目录下");
                                    FileOpener.open(activity, qrImagePath);
                                } else {
                                    ToastUtils.show("保存失败，请稍后再试。");
                                }
                            }

                            // A denial is dropped with no message, so nothing is saved.
                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });

    }

    private void loadUserInfo() {
        // The same user id is sent as both userId and uid, along with the token, and
        // String.valueOf turns a null token into the text "null".
        EasyHttp.post(AppConfig.getBaseUrl() + "/user/getUserInfor")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // The session-expired code: login state and the stored user are reset and
                        // a logged-out event is posted before the screen closes.
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginStateEvent(false));
                            activity.finish();
                        } else if (e.getCode() == 505) {
                            Intent intent = new Intent(activity, TitlesActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // task, so TitlesActivity becomes the only one and back does not
                            // return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(final UserInfoPojo userInfo) {

                        // A blank phone, address or avatar leaves the row as the layout had it,
                        // not cleared.
                        if (!TextUtils.isEmpty(userInfo.phone)) {
                            binding.itemPhone.setSubtitle(userInfo.phone);
                        }
                        if (!TextUtils.isEmpty(userInfo.address)) {
                            binding.itemAddress.setSubtitle(userInfo.address);
                        }
                        // Only 1 shows male. Any other value, including an unset 0, shows female.
                        if (userInfo.sex == 1)
                            binding.itemSex.setSubtitle("男");
                        else
                            binding.itemSex.setSubtitle("女");
                        if (!TextUtils.isEmpty(userInfo.avatarUrl)) {
                            binding.itemAvatar.setLogo(userInfo.avatarUrl);
                        }

                        // An id of 0 counts as unset and leaves the row as it was.
                        if (userInfo.id != 0)
                            binding.itemUserId.setSubtitle(String.valueOf(userInfo.id));
                        // A master id of 0 means unbound, and only then does the row get a button
                        // that opens the binding screen.
                        if (userInfo.masterid != 0)
                            binding.itemMasterId.setSubtitle(String.valueOf(userInfo.masterid));
                        else {
                            binding.itemMasterId.setSubtitle("未绑定");
                            binding.itemMasterId.setButtonListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(BindMasterIdActivity.class);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(userInfo.openid))
                            binding.itemWechat.setSubtitle("已绑定");
                        else {
                            binding.itemWechat.setSubtitle("未绑定");
                            binding.itemWechat.setButtonListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // authorize with WeChat to bind the account
                                    if (TextUtils.isEmpty(userInfo.openid)) {
                                        WeChatLogin.login(activity, SHARE_MEDIA.WEIXIN, new WeChatLogin.WeChatLoginCallback() {
                                            @Override
                                            public void onSuccess(WxPojo pojo) {
                                                // The row changes as soon as WeChat authorization
                                                // succeeds, before the server call in
                                                // bindWeChatAccount returns.
                                                binding.itemWechat.setSubtitle("已绑定");
                                                bindWeChatAccount(pojo.openid, pojo.name, pojo.profile_image_url);
                                                LogUtils.log("openid============" + pojo.openid);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }) {
                });
    }


    /**
     * Sends the WeChat openid, nickname and avatar with the stored id and token. The openid is
     * kept locally only after the server accepts it.
     */
    private void bindWeChatAccount(final String openid, String nickName, String avatarUrl) {
        EasyHttp.post(AppConfig.getBaseUrl() + "/user/updateAuthOpenId")
                .params("id", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("openid", openid)
                .params("nickName", nickName)
                .params("avatarUrl", avatarUrl)
                .execute(new CallBackProxy<BaseResult<ApprenticeInfoPojo>, ApprenticeInfoPojo>(new SimpleCallBack<ApprenticeInfoPojo>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error path here mirrors loadUserInfo: a toast, then logout on 800 or
                        // a task restart at TitlesActivity on 505.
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
                    public void onSuccess(ApprenticeInfoPojo pojo) {
                        // The openid is stored only at this point, after the server has confirmed
                        // the binding.
                        AppConfig.setOpenId(openid);
                        ToastUtils.show("绑定成功");
                    }
                }) {
                });
    }
}
