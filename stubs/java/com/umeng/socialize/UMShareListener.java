/*
 * Stand-in for the UMeng share service (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: written from the app's calls, it records what is shared and reports success.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA share_media);

    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);
}
