/*
 * Stand-in for the UMeng share service (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: written from the app's calls, it records what is shared and reports success.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: the platform, the web page, and the callback told of its start and result.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        callback.onStart(platform);
        Log.i("ShareAction", platform + " " + media.getUrl() + " " + media.getTitle() + " " + media.getDescription());
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(platform));
    }
}
