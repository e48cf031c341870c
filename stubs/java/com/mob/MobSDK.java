// Stand-in for MobSDK: keeps the privacy-policy answer and the context; no sharing service is reached here.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static boolean policyGranted;
    private static Context context;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
