/*
 * Fetches the user's profile for the given platform through UMShareAPI. The result is reported to
 * a WeChatLoginCallback: onComplete copies the openid, name and profile_image_url entries into a
 * WxPojo and passes it to onSuccess, and onCancel is forwarded. The callback is invoked from the
 * listener, not from login, which returns as soon as the request is made.
 */
package com.renribex.dmz.mobile.utils;

import android.app.Activity;

import com.renribex.dmz.mobile.bean.WxPojo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatLogin {

    /**
     * onSuccess and onCancel are the only callback methods this class calls.
     */
    public interface WeChatLoginCallback {
        void onSuccess(WxPojo pojo);

        void onCancel();

        void onError();
    }

    public static void login(Activity activity, SHARE_MEDIA media, final WeChatLoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
                WxPojo pojo = new WxPojo();
                // Map.get gives null for any key the platform omits, so each WxPojo field may be
                // null.
                pojo.openid = data.get("openid");
                pojo.name = data.get("name");
                pojo.profile_image_url = data.get("profile_image_url");
                callback.onSuccess(pojo);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                callback.onCancel();
            }
        });
    }
}
