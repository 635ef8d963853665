// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common): its served bytecode fails the JVM's
// verifier once Robolectric instruments it, so it can't run here. Keeps the set-up state; sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean logEnabled;
    static boolean preInitDone;
    static boolean initDone;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitDone = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initDone = true;
    }

    public static boolean isInit() {
        return initDone;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }
}
