/*
 * Stand-in for the UMeng share service (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: written from the app's calls, it records what is shared and reports success.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
