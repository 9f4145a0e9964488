/*
 * Builds share requests for web links, articles and bitmaps through the Umeng ShareAction API.
 * Separately, it posts a share record to the backend with EasyHttp, using the current user's id
 * and token.
 */
package com.renribex.fkz.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.renribex.fkz.mobile.bean.ApiResponse;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Shares to WeChat friends (true) or moments (false).
 */
public class ShareUtils {

    private static SHARE_MEDIA platform(boolean friends) {
        return friends ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    public static void shareWeb(Context context, boolean friends, String url, String title, String desc, String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(context, imageUrl));
        // No callback is set here, unlike shareImage, so the outcome of a web share is never
        // observed.
        new ShareAction(context).setPlatform(platform(friends)).withMedia(web).share();
    }

    public static void shareArticle(Context context, boolean friends, String id, String title, String desc, String imageUrl, int type) {
        // The article page address gets the id and type appended as its query string, and then
        // goes through shareWeb.
        shareWeb(context, friends, "http://article.example/index2/index.html?id=" + id + "&type=" + type, title, desc, imageUrl);
    }

    public static void shareImage(Activity activity, String name, boolean friends, Bitmap bitmap, UMShareListener listener) {
        // The listener receives the share result, and the bitmap is wrapped as a UMImage.
        new ShareAction(activity).setPlatform(platform(friends)).withMedia(new UMImage(activity, bitmap)).setCallback(listener).share();
    }

    /** Tells the backend that the current user shared the product through platform 1 or 2. */
    public static void reportShare(String id, int platform, int type) {
        // Every value goes as a string form parameter. uid and token come from whatever user
        // object UserManager holds when this runs.
        EasyHttp.post(AppConfig.getBaseUrl() + "/product/share")
                .params("id", id)
                .params("platform", String.valueOf(platform))
                .params("type", String.valueOf(type))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<Object>, Object>(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                    }
                }){});
    }
}
