// Stand-in for the WeChat share/sign-in SDK's sign-in: no WeChat here, so it answers with the
// account handed to setAccount (by a test or a run), else the sign-in is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> account;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public static void setAccount(Map<String, String> signedIn) {
        account = signedIn;
    }

    /**
     * Answers at once from the stored account; the UMeng SDK asks the platform app instead.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (account != null) {
            listener.onComplete(platform, account);
        } else {
            listener.onCancel(platform);
        }
    }
}
