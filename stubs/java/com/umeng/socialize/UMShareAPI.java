/*
 * Stand-in for the UMeng share service (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: written from the app's calls, it records what is shared and reports success.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }
}
