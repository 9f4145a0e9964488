// Stand-in for the WeChat share/sign-in SDK's share: no WeChat here, so share() records itself as
// the last share (readable by tests) and reports the result.
package com.umeng.socialize;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public static ShareAction last;

    public SHARE_MEDIA platform;
    public UMWeb web;
    public UMImage image;
    private UMShareListener listener;

    public ShareAction(Context context) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike the UMeng SDK, which hands off to the platform app, nothing is sent here and onResult
     * comes at once.
     */
    public void share() {
        last = this;
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
