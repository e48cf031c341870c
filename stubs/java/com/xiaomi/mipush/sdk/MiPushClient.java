// Stand-in for the Xiaomi push SDK's MiPushClient: no push service is reached here, so registering
// only records the app id and key and never yields a token.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private static String appId;
    private static String appKey;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }
}
